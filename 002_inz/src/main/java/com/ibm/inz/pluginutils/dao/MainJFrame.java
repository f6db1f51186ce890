/*
 * Lazily creates one shared application frame and loads its window icon from the installation
 * directory. If the installation path cannot be read, the error is displayed and null is returned,
 * and the next call tries again.
 */
package com.ibm.inz.pluginutils.dao;

import com.ibm.inz.pluginexception.ConfigFileReadingException;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class MainJFrame extends JFrame {
   private static MainJFrame frame = null;

   private MainJFrame() throws ConfigFileReadingException {
      super();
      //icon
      Image icon = new ImageIcon(PluginFileConfigReader.getHpuInstallPath()+PluginUtilsConstant.LOGOIMAGE).getImage();
      setIconImage(icon);
   }
   
   public static MainJFrame getMainJFrame() {
      if(frame == null) {
         try {
            frame = new MainJFrame();
         } catch (ConfigFileReadingException E) {
            E.displayDb2hpuFNFException();
         }
      }
      return frame;
   }
}
