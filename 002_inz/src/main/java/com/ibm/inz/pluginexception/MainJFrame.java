package com.ibm.inz.pluginexception;

import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * It is necessary to provide a MainJFrame.
 * This JFrame must appears somewhere in the hierarchy
 * of the windows.
 * It is defined as a singleton ("private" constructor)
 * As long as no JDialog is created, this JFrame is not
 * displayed.
 * It contains the "logo", or icon of the plugin.
 */
public class MainJFrame extends JFrame{
	/**
	 * Created on the first call to getMainJFrame and reused after that.
	 */
	private static MainJFrame frame = null;
	
	private static boolean hasAnIcon;
	
	private MainJFrame(){
		updateIcon();
	}

	public static MainJFrame getMainJFrame(){
		if(frame == null){
			frame = new MainJFrame();
		}
		// The logo load is retried on every call until the file is found, so a logo installed
		// later is still picked up.
		if(!hasAnIcon){
			frame.updateIcon();
		}
		return frame;
	}
	
	private void updateIcon(){
		String imagePath = PluginExceptionConstant.getHpuInstallPath()+PluginExceptionConstant.LOGOIMAGE;		
		// When the file is missing, hasAnIcon stays false, which makes the next getMainJFrame call
		// try again.
		if((new File(imagePath)).exists()){
			ImageIcon image = new ImageIcon(
					PluginExceptionConstant.getHpuInstallPath()+PluginExceptionConstant.LOGOIMAGE);	
			setIconImage(image.getImage());
			hasAnIcon = true;
		}else{
			ImageIcon image = new ImageIcon("");				
			setIconImage(image.getImage());
			hasAnIcon = false;
		}		
	}
}
