// Stand-in for the missing Android runtime: FTP downloads with Apache Commons Net on a background
// thread, reported by the event <eventName>_downloadcompleted(serverPath, success) on the main thread.
package anywheresoftware.b4a.net;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import anywheresoftware.b4a.BA;

public class FTPWrapper {
	private String eventName, host, user, password;
	private int port;

	public void Initialize(BA ba, String eventName, String host, int port, String user, String password) {
		this.eventName = eventName;
		this.host = host;
		this.port = port;
		this.user = user;
		this.password = password;
	}

	/** Downloads serverPath into dir/fileName; the file is written only when the whole download succeeds. */
	public void DownloadFile(BA ba, String serverPath, boolean asciiFile, String dir, String fileName) {
		new Thread(() -> {
			boolean success = false;
			FTPClient client = new FTPClient();
			try {
				client.connect(host, port);
				if (!client.login(user, password))
					throw new IOException(client.getReplyString().trim());
				client.enterLocalPassiveMode();
				client.setFileType(asciiFile ? FTP.ASCII_FILE_TYPE : FTP.BINARY_FILE_TYPE);
				ByteArrayOutputStream data = new ByteArrayOutputStream();
				if (!client.retrieveFile(serverPath, data))
					throw new IOException(client.getReplyString().trim());
				Files.write(Paths.get(dir, fileName), data.toByteArray());
				success = true;
			} catch (IOException e) {
				ba.sharedProcessBA.lastException = e;
			} finally {
				try {
					client.disconnect();
				} catch (IOException e) {
					// the outcome is already known
				}
			}
			boolean result = success;
			// Only the completion event is raised here, while B4A's FTP object also raises
			// DownloadProgress events during a download.
			BA.handler.post(() -> ba.raiseEvent(this, eventName + "_downloadcompleted", serverPath, result));
		}).start();
	}
}
