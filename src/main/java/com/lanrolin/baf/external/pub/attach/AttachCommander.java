/*
 * Performs file operations on an FTP session that AttachConnection has already connected, logged
 * in and moved into the configured base directory. store writes a stream under a name built from
 * an id, fetch copies a remote file into an output stream, and delFile removes one. All three
 * share one FTPClient and its current working directory, so a directory change made by store
 * affects paths resolved by later calls. FTP and I/O failures surface as AttachException.
 */
package com.lanrolin.baf.external.pub.attach;

import com.lanrolin.baf.external.dict.dictionary.bo.IDictionaryItemBO;
import com.lanrolin.baf.dict.dictionary.common.valueobj.DictionaryItemVO;
import com.lanrolin.baf.framework.common.exception.BOException;
import com.lanrolin.baf.taskmanage.common.SpringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.springframework.util.FileCopyUtils;

public class AttachCommander {

	/**
	 * Shared with the AttachConnection that created this commander; that connection does the
	 * logout and disconnect.
	 */
	private FTPClient ftpClient;

	protected AttachCommander(FTPClient ftpClient) {
		this.ftpClient = ftpClient;
	}

	public String store(InputStream stream, String filename, String id, String pathName) {
		// The stored name is the id plus the lowercased extension of the original name: id "42"
		// with "Report.PDF" gives "42.pdf", while "notes" or "notes." gives just "42".
		String fileName = id;
		String dir = "";
		int dotIndex = filename.lastIndexOf('.');
		String fileNameExtension = dotIndex < 0 ? "" : filename.substring(dotIndex + 1);
		if (StringUtils.isNotBlank(fileNameExtension)) {
			fileName += ("." + fileNameExtension.toLowerCase());
		}
		try {
			if (pathName != null && !"".equals(pathName)) {
				//先进入文件目录
				for (String foldName : StringUtils.split(pathName, "/")) {
					if (!ftpClient.changeWorkingDirectory(foldName) || ftpClient.getReplyCode() == FTPReply.FILE_UNAVAILABLE) {
						ftpClient.makeDirectory(foldName);
						if (!ftpClient.changeWorkingDirectory(foldName)) {
							throw new AttachException(ftpClient.getReplyString());
						}
					}
				}
			}
			//保存文件
			if (!ftpClient.storeFile(fileName, stream)) {
				throw new AttachException(ftpClient.getReplyString());
			}
			//返回路径地址
			dir = ftpClient.printWorkingDirectory() + "/" + fileName;
			return dir;
		} catch (IOException e) {
			throw new AttachException(e);
		}
	}

	public void fetch(String fileURL, OutputStream os) {
		InputStream is = null;
		try {
			// fileURL 为文件名
			is = ftpClient.retrieveFileStream(fileURL);
			// After retrieveFileStream the reply is 150 when the data transfer has opened; any
			// other code means the file could not be opened.
			if (ftpClient.getReplyCode() != FTPReply.FILE_STATUS_OK) {
				throw new AttachException(ftpClient.getReplyString());
			}
			FileCopyUtils.copy(is, os);
		} catch (IOException e) {
			throw new AttachException(e);
		} finally {
			if (is != null) {
				try {
					is.close();
					// The transfer must be finished with completePendingCommand after the stream
					// closes, or the next command on this client reads a stale reply.
					ftpClient.completePendingCommand();
				} catch (IOException e) {
					;
				}
			}
		}
	}
	
	public void delFile(String fileURL){
		try {
			boolean is = ftpClient.deleteFile(fileURL);
			//true删除成功，false删除失败
			if(!is){
				throw new AttachException("文件删除失败！");
			}
		} catch (IOException e) {
			throw new AttachException(e);
		}
	}
	
	/**
	 * 函数功能描述:取得映射表字典项的值。
	 * @Title: getDicValue 
	 * @param itemCode
	 * @return String
	 */
	public String getDicValue(String itemCode){
		// Looks up the item in the FTP server parameter dictionary through the Spring bean, and
		// returns an empty string when the item is absent or the lookup throws.
		IDictionaryItemBO dicBO = (IDictionaryItemBO) SpringUtil.getBean("baf_dictionaryItemBO", IDictionaryItemBO.class);
		DictionaryItemVO vo = null;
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
}
