// Stand-in for the FTP server ftp.gruppo-esempio.example, port 21, that menu "Aggiorna Domande"
// downloads the question list from, which can't be had here: Apache FtpServer on port 21 of this
// machine for the user FTP_USER with the password FTP_PASSWORD, serving the folder that its caller
// gives. stubs/hosts, given to the tests' JVM, points the server's name at this machine.
package standin;

import java.io.File;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;

public final class StandInFtpServer {
	public static FtpServer start(File root) throws FtpException {
		FtpServerFactory factory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setPort(21);
		factory.addListener("default", listener.createListener());
		BaseUser user = new BaseUser();
		user.setName("FTP_USER");
		user.setPassword("FTP_PASSWORD");
		user.setHomeDirectory(root.getAbsolutePath());
		UserManager users = new PropertiesUserManagerFactory().createUserManager();
		users.save(user);
		factory.setUserManager(users);
		FtpServer server = factory.createServer();
		server.start();
		return server;
	}
}
