/*
 * Opens and closes the FTP session used for attachments. connect reads host, port, user, password
 * and base path from a dictionary through getDicValue, logs in, switches to binary mode and enters
 * the base path, creating missing folders. createCommander then wraps the same FTPClient in an
 * AttachCommander, so connect must run first and disconnect ends the session afterwards. An I/O
 * failure during connect releases the connection and throws AttachException.
 */
package com.lanrolin.baf.external.pub.attach;

import com.lanrolin.baf.external.dict.dictionary.bo.IDictionaryItemBO;
import com.lanrolin.baf.dict.dictionary.common.valueobj.DictionaryItemVO;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.taskmanage.common.SpringUtil;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class AttachConnection {

	/**
	 * Null until connect runs; each call to connect replaces it with a new client.
	 */
	private FTPClient ftpClient = null;
	
	/**
	 * 函数功能描述:取得映射表字典项的值。
	 * @Title: getDicValue 
	 * @param itemCode
	 * @return String
	 */
	public String getDicValue(String itemCode){
		IDictionaryItemBO dicBO = (IDictionaryItemBO) SpringUtil.getBean("baf_dictionaryItemBO", IDictionaryItemBO.class);
		DictionaryItemVO vo = null;
		// Stays empty when the item is missing or the lookup throws BOException, so a failed
		// lookup looks the same as a blank setting.
		String value = "";
		try {
			vo = dicBO.getItemByDictCodeAndItemCode("IDD_FTP_SERVER_PARAMETERS", itemCode);
			if(vo != null){
				value = vo.getItemValue();
			}
		} catch (BOException e) {
			e.printStackTrace();
		}
		return value;
	}

	public void connect() {
		String host = getDicValue("FTP_SERVER");
		String port = getDicValue("FTP_PORT");
		String user = getDicValue("FTP_USER");
		String password = getDicValue("FTP_PASSWORD");
		String directory = getDicValue("FTP_PATH");
		ftpClient = new FTPClient();
		// GBK is used to encode file and folder names sent on the command channel.
		ftpClient.setControlEncoding("GBK");
		try {
			// The port item must parse as a decimal integer.
			ftpClient.connect(host, Integer.parseInt(port));
			if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode())) {
				try {
					ftpClient.disconnect();
				} catch (IOException f) {
				}
				throw new AttachException(String.format("%s refused connection.", host));
			}
			if (!ftpClient.login(user, password)) {
				String reply = ftpClient.getReplyString();
				disconnect();
				throw new AttachException(reply);
			}
			ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
			// Navigation is skipped when the server's starting directory already equals the
			// configured path. An absolute path such as "/data/attach" first goes to root, then
			// enters "data" and "attach" in turn, creating each one if needed.
			if (!StringUtils.equals(ftpClient.printWorkingDirectory(), directory)) {
				if (StringUtils.startsWith(directory, "/")) {
					ftpClient.changeWorkingDirectory("/");
				}
				for (String foldName : StringUtils.split(directory, "/")) {
					if (!ftpClient.changeWorkingDirectory(foldName) || ftpClient.getReplyCode() == FTPReply.FILE_UNAVAILABLE) {
						ftpClient.makeDirectory(foldName);
						if (!ftpClient.changeWorkingDirectory(foldName)) {
							throw new AttachException(ftpClient.getReplyString());
						}
					}
				}
			}
			// Sends a PORT command with this client's local address for active mode; if the server
			// rejects it, the client switches to passive mode for later transfers.
			ftpClient.port(ftpClient.getLocalAddress(), ftpClient.getLocalPort());
			if(!FTPReply.isPositiveCompletion(ftpClient.getReplyCode())){
				ftpClient.enterLocalPassiveMode();
			}
		} catch (IOException e) {
			disconnect();
			throw new AttachException(e);
		}
	}

	public AttachCommander createCommander() {
		return new AttachCommander(ftpClient);
	}
	
	public void disconnect() {
		try {
			// Both logout and disconnect are attempted and their I/O errors are ignored, so this
			// also works during a failed connect after the client exists.
			ftpClient.logout();
		} catch (IOException e) {
			;
		} finally {
			try {
				ftpClient.disconnect();
			} catch (IOException e) {
				;
			}
		}
	}
}
