package com.ibm.inz;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import com.ibm.db2.tools.cc.navigator.CCObject;
import com.ibm.inz.pluginruntime.FastUnloadInit;
import com.ibm.inz.pluginview.ihm.PluginJFrame;

import db2_udb.DB2System;
import stubs.UnloadDaemon;

/**
 * The plug-in's surroundings for the tests: a copy of the install tree whose db2hpu.cfg names the
 * port of an in-process daemon stand-in, and db2hpu.path in the working directory. The plug-in
 * keeps the install path for the whole JVM, so every test shares one set.
 */
public final class StandIns {
	private static Path install;
	private static UnloadDaemon daemon;

	private StandIns() {
	}

	public static synchronized Path install() throws IOException {
		if (install == null) {
			Path source = new File(System.getProperty("install.dir")).toPath();
			Path target = new File("install").getAbsoluteFile().toPath();
			try (Stream<Path> files = Files.walk(source)) {
				for (Path file : (Iterable<Path>) files::iterator) {
					Path copy = target.resolve(source.relativize(file).toString());
					if (Files.isDirectory(file)) {
						Files.createDirectories(copy);
					} else {
						Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
					}
				}
			}
			int port;
			try (ServerSocket free = new ServerSocket(0)) {
				port = free.getLocalPort();
			}
			Path cfg = target.resolve("cfg/db2hpu.cfg");
			String text = new String(Files.readAllBytes(cfg), "UTF-8");
			Files.write(cfg, text.replaceAll("(?m)^portnumber=.*$", "portnumber=" + port).getBytes("UTF-8"));
			try (PrintWriter path = new PrintWriter("db2hpu.path")) {
				path.println(target);
			}
			install = target;
		}
		return install;
	}

	/** The daemon stand-in, listening on the port that the test install tree names. */
	public static synchronized UnloadDaemon daemon() throws IOException {
		if (daemon == null) {
			daemon = new UnloadDaemon(install().toFile());
			daemon.start();
		}
		return daemon;
	}

	/**
	 * Opens the plug-in as the console does: the menu action of the node type fired with the
	 * context string, the sample user logged in to the console. Returns its window, or null when
	 * the plug-in did not open. An open plug-in is closed first.
	 */
	public static PluginJFrame openPlugin(int type, String context) throws Exception {
		daemon();
		closePlugin();
		DB2System.register(new DB2System(context.split(" ")[0], "db2inst1", "db2pass"));
		for (CCObject node : new FastUnloadInit().getObjects()) {
			if (node.getType() == type) {
				node.getMenuActions()[0].actionPerformed(new ActionEvent(node, ActionEvent.ACTION_PERFORMED, context));
			}
		}
		EventQueue.invokeAndWait(() -> { });
		return window();
	}

	/** The plug-in's open window, or null. */
	public static PluginJFrame window() {
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof PluginJFrame && frame.isDisplayable()) {
				return (PluginJFrame) frame;
			}
		}
		return null;
	}

	/** Closes the plug-in's window as its close box does, the save prompt answered by closing it. */
	public static void closePlugin() throws Exception {
		PluginJFrame window = window();
		if (window != null) {
			Dialogs.watch();
			EventQueue.invokeAndWait(window::dispose);
		}
	}

	/** The text of the window's control file preview, refreshed from the controller as the window does. */
	public static String preview(PluginJFrame window) throws Exception {
		String[] text = new String[1];
		EventQueue.invokeAndWait(() -> {
			window.getControlFilePreviewFrame().refreshPreviewContent();
			text[0] = window.getControlFilePreviewFrame().getMessageText();
		});
		return text[0];
	}

	/** Where the stand-ins' sample data lies. */
	public static File data() {
		return new File(System.getenv("HPU_STUB_DATA"));
	}
}
