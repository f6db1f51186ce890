// Stand-in for the remote unload daemon that the plug-in talks to over TCP. It answers the
// plug-in's requests from the sample data of stubs/data (node files, daemon configuration),
// writes the files the plug-in saves on its host, and, for a run, runs no unload: it reports
// what it received. It listens on the loopback address at the port that the install tree's
// cfg/db2hpu.cfg names.
package stubs;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class UnloadDaemon {
	private static final int VERSION = 210;
	private static final int LINE = 500;
	private static final int END = 501;
	private static final int ERROR = 666;
	private static final String ERROR_CODE = "INZ0666F";

	private final ServerSocket server;
	private final File data = new File(System.getenv("HPU_STUB_DATA"));

	/** Listens on the port that install/cfg/db2hpu.cfg names. */
	public UnloadDaemon(File install) throws IOException {
		Properties cfg = new Properties();
		try (InputStream in = new FileInputStream(new File(install, "cfg/db2hpu.cfg"))) {
			cfg.load(in);
		}
		int port = Integer.parseInt(cfg.getProperty("portnumber"));
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
	}

	public static void main(String[] args) throws IOException {
		UnloadDaemon daemon = new UnloadDaemon(new File(args[0]));
		System.out.println("Unload daemon stand-in listening on port " + daemon.server.getLocalPort());
		daemon.start();
	}

	public void start() {
		Thread acceptor = new Thread(() -> {
			while (!server.isClosed()) {
				try {
					Socket client = server.accept();
					new Thread(() -> serve(client), "unload-daemon-client").start();
				} catch (IOException closed) {
					return;
				}
			}
		}, "unload-daemon");
		acceptor.start();
	}

	public void stop() throws IOException {
		server.close();
	}

	/** One connection: requests answered in turn until 999 or the end of the stream. */
	private void serve(Socket client) {
		String pendingPath = null;
		String controlFile = null;
		try (Socket socket = client;
				DataInputStream in = new DataInputStream(socket.getInputStream());
				DataOutputStream out = new DataOutputStream(socket.getOutputStream())) {
			while (true) {
				int size = in.readInt();
				in.readInt();
				int id = in.readInt();
				byte[] bytes = new byte[size - 12];
				in.readFully(bytes);
				String content = new String(bytes, StandardCharsets.UTF_8);
				List<String> lines = new ArrayList<>();
				String error = null;
				switch (id) {
				case 1:
					break;
				case 2:
					File nodes = new File(data, "db2nodes/" + content + ".cfg");
					if (nodes.isFile()) {
						lines.addAll(dataLines(nodes));
					} else {
						error = "No node file for the instance " + content;
					}
					break;
				case 14:
					lines.addAll(dataLines(new File(data, "db2hpu.cfg")));
					break;
				case 15:
					pendingPath = content;
					break;
				case 3:
					if (pendingPath != null) {
						error = save(pendingPath, content);
						pendingPath = null;
					} else {
						controlFile = content;
					}
					break;
				case 4:
					error = report(controlFile, content, lines);
					break;
				case 999:
					return;
				default:
					error = "Unknown request " + id;
				}
				for (String line : lines) {
					send(out, LINE, line);
				}
				if (error == null) {
					send(out, END, "");
				} else {
					send(out, ERROR, ERROR_CODE + error);
				}
			}
		} catch (EOFException gone) {
			// the plug-in may close without a 999
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static String save(String path, String content) {
		try {
			Files.write(new File(path).toPath(), content.getBytes(StandardCharsets.UTF_8));
			return null;
		} catch (IOException e) {
			return "Cannot write " + path + ": " + e;
		}
	}

	/**
	 * What a run received: the command line's instance, database and user, then each statement of
	 * the control file. Returns the reason when either is missing a part.
	 */
	private static String report(String controlFile, String commandLine, List<String> lines) {
		String instance = option(commandLine, "-instance");
		String database = option(commandLine, "-database");
		String user = option(commandLine, "-user");
		if (user == null) {
			user = option(commandLine, "--identity");
		}
		if (controlFile == null || controlFile.trim().isEmpty()) {
			return "The control file is empty";
		}
		if (instance == null || database == null) {
			return "The command line names no instance or no database: " + commandLine;
		}
		lines.add("Instance: " + instance);
		lines.add("Database: " + database);
		lines.add("User: " + user);
		int count = 0;
		for (String statement : controlFile.split(";")) {
			String text = statement.trim().replaceAll("\\s+", " ");
			if (!text.isEmpty()) {
				lines.add("Statement " + (++count) + ": " + text + ";");
			}
		}
		lines.add(count + " statement(s) received, no unload run");
		return null;
	}

	private static String option(String commandLine, String name) {
		String[] words = commandLine.trim().split(" +");
		for (int i = 0; i < words.length - 1; i++) {
			if (words[i].equals(name)) {
				return words[i + 1];
			}
		}
		return null;
	}

	/** The lines of a data file, less blank lines and # comments. */
	private static List<String> dataLines(File file) throws IOException {
		List<String> lines = new ArrayList<>();
		for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
			if (!line.trim().isEmpty() && !line.startsWith("#")) {
				lines.add(line);
			}
		}
		return lines;
	}

	private static void send(DataOutputStream out, int id, String content) throws IOException {
		byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
		out.writeInt(12 + bytes.length);
		out.writeInt(VERSION);
		out.writeInt(id);
		out.write(bytes);
		out.flush();
	}
}
