package com.ibm.inz;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

/**
 * Plays the user in front of the plug-in's dialogs: each dialog that shows is read (its title
 * and texts) and then handled by the next queued answer, or closed as by its close box.
 */
public final class Dialogs {
	private static final List<String> seen = Collections.synchronizedList(new ArrayList<>());
	private static final LinkedList<Consumer<Dialog>> answers = new LinkedList<>();
	private static final Map<Window, Boolean> handled = Collections.synchronizedMap(new IdentityHashMap<>());
	private static Thread watcher;

	private Dialogs() {
	}

	/** Starts watching, forgetting the dialogs seen and the answers left. */
	public static synchronized void watch() {
		seen.clear();
		synchronized (answers) {
			answers.clear();
		}
		if (watcher == null) {
			watcher = new Thread(Dialogs::loop, "dialogs");
			watcher.setDaemon(true);
			watcher.start();
		}
	}

	/** The next dialog that shows gets this answer instead of being closed. */
	public static void answer(Consumer<Dialog> answer) {
		synchronized (answers) {
			answers.add(answer);
		}
	}

	/** Clicks the button of that text in the dialog. */
	public static Consumer<Dialog> click(String text) {
		return dialog -> {
			AbstractButton button = find(dialog, AbstractButton.class, text);
			if (button == null) {
				throw new AssertionError("no button " + text + " in " + texts(dialog));
			}
			button.doClick();
		};
	}

	/** Waits until a dialog whose title or text holds the given text has shown. */
	public static String await(String text) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			synchronized (seen) {
				for (String dialog : seen) {
					if (dialog.contains(text)) {
						return dialog;
					}
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog with " + text + " among " + seen());
	}

	public static List<String> seen() {
		synchronized (seen) {
			return new ArrayList<>(seen);
		}
	}

	/** The first component of that type whose text is the given one (any text when null). */
	public static <T extends Component> T find(Container root, Class<T> type, String text) {
		for (Component child : root.getComponents()) {
			if (type.isInstance(child) && (text == null || text.equals(textOf(child)))) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The title and every text of a window, one per line. */
	public static String texts(Window window) {
		StringBuilder all = new StringBuilder();
		if (window instanceof Dialog) {
			all.append(((Dialog) window).getTitle()).append('\n');
		} else if (window instanceof java.awt.Frame) {
			all.append(((java.awt.Frame) window).getTitle()).append('\n');
		}
		collect(window, all);
		return all.toString();
	}

	private static void collect(Container root, StringBuilder all) {
		for (Component child : root.getComponents()) {
			String text = textOf(child);
			if (text != null && !text.isEmpty()) {
				all.append(text).append('\n');
			}
			if (child instanceof Container) {
				collect((Container) child, all);
			}
		}
	}

	private static String textOf(Component component) {
		if (component instanceof AbstractButton) {
			return ((AbstractButton) component).getText();
		}
		if (component instanceof JLabel) {
			return ((JLabel) component).getText();
		}
		if (component instanceof JTextComponent) {
			return ((JTextComponent) component).getText();
		}
		return null;
	}

	private static void loop() {
		while (true) {
			for (Window window : Window.getWindows()) {
				if (!window.isShowing()) {
					handled.remove(window);
				} else if (window instanceof Dialog && !handled.containsKey(window)) {
					handled.put(window, Boolean.TRUE);
					try {
						Thread.sleep(150);
						EventQueue.invokeAndWait(() -> handle((Dialog) window));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	private static void handle(Dialog dialog) {
		seen.add(texts(dialog));
		Consumer<Dialog> answer;
		synchronized (answers) {
			answer = answers.poll();
		}
		if (answer != null) {
			answer.accept(dialog);
		} else {
			dialog.dispose();
		}
	}
}
