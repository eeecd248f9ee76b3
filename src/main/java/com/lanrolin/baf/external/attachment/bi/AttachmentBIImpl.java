/*
 * Coordinates attachment storage and wraps every lower-level failure in a BIException. Record work
 * goes to the injected IAttachmentBO. addAttachmentToFTP and the del... methods also store or
 * remove each file's bytes through an AttachConnection, which is opened per file and disconnected
 * in a finally block. The delete methods read records first, so their stored paths are still known
 * after the rows are removed.
 */
package com.lanrolin.baf.external.attachment.bi;

import com.lanrolin.baf.external.attachment.bo.IAttachmentBO;
import com.lanrolin.baf.external.attachment.common.valueobj.AttachmentVO;
import com.lanrolin.baf.external.pub.attach.AttachCommander;
import com.lanrolin.baf.external.pub.attach.AttachConnection;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.bdf.framework.common.log.BLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class AttachmentBIImpl implements IAttachmentBI {

	/**
	 * Only addAttachment(List) and addAttachmentToFTP log; the other methods wrap exceptions
	 * without logging.
	 */
	private BLogger logger = BLogger.getBLogger(this.getClass());

	/**
	 * All record work goes through this object. It must be set through setAttachmentBo before any
	 * method runs, since none checks it for null.
	 */
	private IAttachmentBO attachmentBo;

	/**
	 * @return the attachmentBo
	 */
	public IAttachmentBO getAttachmentBo() {
		return attachmentBo;
	}

	/**
	 * @param attachmentBo
	 *            the attachmentBo to set
	 */
	public void setAttachmentBo(IAttachmentBO attachmentBo) {
		this.attachmentBo = attachmentBo;
	}
	
	public void addAttachment(List uploadFileList) throws BIException {
		Hashtable atMap = new Hashtable();
		FileInputStream fis = null;
		ByteArrayOutputStream bos = null;
		try {
			if (uploadFileList != null) {
                AttachmentVO attachmentVo;
				Iterator<AttachmentVO> atIt = uploadFileList.iterator();
				while (atIt.hasNext()) {
					attachmentVo = atIt.next();
                    // Only items without in-memory content are read from their temp file; items
                    // that already carry bytes are saved as they are.
                    if (attachmentVo.getContent() == null) {
                        fis = new FileInputStream(attachmentVo
                            .getTempFile());

                        bos = new ByteArrayOutputStream();
                        byte[] buf = new byte[1024];

                        int length;
                        // Copies the file in 1024-byte chunks until read returns -1; for example,
                        // a 2500-byte file is read as 1024, 1024 and 452 bytes.
                        while ((length = fis.read(buf)) != -1) {
                            bos.write(buf, 0, length);
                        }
                        bos.flush();

                        byte[] ba = bos.toByteArray();
                        bos.close();
                        attachmentVo.setContent(ba);
                        fis.close();
                    }
					// Each item is saved as soon as it is ready, so when a later item fails, the
					// earlier ones stay saved while the caller gets a BIException.
					attachmentBo.addAttachment(attachmentVo);
				}
			}
		} catch (Exception e) {
			logger.logError(e);
			throw new BIException(
					"com.lanrolin.baf.attachment.bi.AttachmentBIImpl::addAttachment() 执行过程中抛出(Exception)异常!",
					e);
		} finally {
			// Closes a stream that an exception left open; a close error is only logged, so it
			// does not replace the original failure.
			if (fis != null) {
				try {
					fis.close();
				} catch (Exception ce) {
					logger.logError(ce);
				}
			}
		}
	}

	public List getAttachmentByOwnId(String ownId, String ownCode)
			throws BIException {
		List list = null;
		try {
			// A null owner id or code is passed on as "", so the business object never receives
			// null for either key.
			ownId = ownId == null ? "" : ownId;
			ownCode = ownCode == null ? "" : ownCode;
			list = attachmentBo.getAttachmentByOwnId(ownId, ownCode);
		} catch (Exception e) {
			throw new BIException(
					"com.lanrolin.baf.attachment.bi.AttachmentBIImpl::getAttachmentByOwnId() 执行过程中抛出(Exception)异常!",
					e);
		}
		return list;
	}

	public AttachmentVO getAttachmentById(String attachmentId)
			throws BIException {
		AttachmentVO am = null;
		try {
			am = attachmentBo.getAttachmentById(attachmentId);
		} catch (Exception e) {
			throw new BIException(
					"com.lanrolin.baf.attachment.bi.AttachmentBIImpl::getAttachmentById() 执行过程中抛出(Exception)异常!",
					e);
		}
		return am;
	}

	public void deleteAttachmentById(String attachmentId) throws BIException {
		try {
			attachmentBo.deleteAttachmentById(attachmentId);
		} catch (Exception e) {
			throw new BIException(
					"com.lanrolin.baf.attachment.bi.AttachmentBIImpl::deleteAttachmentById() 执行过程中抛出(Exception)异常!",
					e);
		}
	}

	public void deleteAttachmentByOwnId(String ownId, String ownCode)
			throws BIException {
		try {
			ownId = ownId == null ? "" : ownId;
			ownCode = ownCode == null ? "" : ownCode;
			// Only the records are removed here; delAttachmentByOwnId also deletes each record's
			// remotely stored file.
			attachmentBo.deleteAttachmentByOwnId(ownId, ownCode);
		} catch (Exception e) {
			throw new BIException(
					"com.lanrolin.baf.attachment.bi.AttachmentBIImpl::deleteAttachmentByOwnId() 执行过程中抛出(Exception)异常!",
					e);
		}

	}

	public Object defaultInvoke(Hashtable<String, Object> parameter)
			throws Exception {
		return null;
	}
	
	/****************************************以下方法用于file走FTP********************************/
	public void addAttachment(AttachmentVO atm) throws BIException {
		try {
			this.attachmentBo.addAttachment(atm);
		} catch (Exception e) {
			throw new BIException(
					"com.lanrolin.baf.attachment.bi.AttachmentBIImpl::addAttachment() 执行过程中抛出(Exception)异常!",
					e);
		}
		
	}

	public void addAttachmentToFTP(List uploadFileList) throws BIException {
		FileInputStream fis = null;
		InputStream is=null;
		ByteArrayOutputStream bos = null;
		
		try {
			if (uploadFileList != null) {
				Iterator atIt = uploadFileList.iterator();
				while (atIt.hasNext()) {
					AttachmentVO atm  = (AttachmentVO) atIt.next();
					// Each item gets its own connection, and it is disconnected before that item's
					// record is saved.
					AttachConnection ac = new AttachConnection();
					ac.connect();
					// Stays "" when the VO has neither content nor a temp file; nothing is stored
					// remotely then, and the record is saved with an empty path.
					String es = "";
					try {
						AttachCommander am = ac.createCommander();
						if(atm.getContent() == null){
							if(atm.getTempFile() != null){
								fis = new FileInputStream(atm.getTempFile());
								es = am.store(fis, atm.getFileName(), atm.getAttachmentId(),atm.getFtpPath());
								fis.close();
							}
						}else{
							is = new ByteArrayInputStream(atm.getContent());
							es = am.store(is, atm.getFileName(), atm.getAttachmentId(),atm.getFtpPath());
							is.close();
						}
					} finally {
						if (fis != null) {
							try {
								fis.close();
							} catch (Exception ce) {
								logger.logError(ce);
							}
							fis = null;
						}
						ac.disconnect();
					}
					// The record keeps the path returned by store and no bytes, so after this call
					// the caller's VO has null content.
					atm.setFtpPath(es);
					atm.setContent(null);
					// A store failure skips this save and stops the loop, while items already
					// processed stay saved.
					this.attachmentBo.addAttachment(atm);
				}
			}
		} catch (Exception e) {
			logger.logError(e);
			throw new BIException(
					"com.lanrolin.baf.attachment.bi.AttachmentBIImpl::addAttachmentToFTP() 执行过程中抛出(Exception)异常!",
					e);
		}	
	}

	/**
	 * 根据附件id删除附件
	 */
	public void delAttachmentById(String id)throws BIException{
		AttachmentVO atm = null;
		try {
			// The record is read before the row delete because its path is needed afterwards to
			// remove the remote file.
			atm = this.attachmentBo.getAttachmentById(id);
			this.attachmentBo.deleteAttachmentById(id);
			delFtpFile(atm.getFtpPath());
		} catch (Exception e) {
			throw new BIException(
					"com.lanrolin.baf.attachment.bi.AttachmentBIImpl::deleteAttachmentById() 执行过程中抛出(Exception)异常!",
					e);
		}	
		
	}

	/** Deletes one file on its own connection, which is closed whether or not the delete works. */
	private void delFtpFile(String ftpPath) {
		AttachConnection ac = new AttachConnection();
		ac.connect();
		try {
			AttachCommander am = ac.createCommander();
			am.delFile(ftpPath);
		} finally {
			ac.disconnect();
		}
	}

	/**
	 * 根据父类id、父类类型删除附件
	 */
	public void delAttachmentByOwnId(String id, String ownCode) throws BIException {
		try {
			id = id == null ? "" : id;
			ownCode = ownCode == null ? "" : ownCode;
			List list = this.attachmentBo.getAttachmentByOwnId(id, ownCode);
			this.attachmentBo.deleteAttachmentByOwnId(id, ownCode);
			boolean delbs = false;
			Exception delErr = null;
			if(list!=null){
                AttachmentVO av;
				Iterator it = list.iterator();
				while(it.hasNext()){
					av = (AttachmentVO)it.next();
					// Every file delete is tried even after one fails, and only the first
					// exception is rethrown after the loop. With three files where the second and
					// third fail, all three deletes run and the second's exception is wrapped.
					try {
						delFtpFile(av.getFtpPath());
					} catch (Exception de) {
						if (delErr == null) {
							delErr = de;
						}
					}
				}
				if (delErr != null) {
					throw delErr;
				}

			}

		} catch (Exception e) {
			throw new BIException(
					"com.lanrolin.baf.attachment.bi.AttachmentBIImpl::deleteAttachmentByOwnId() 执行过程中抛出(Exception)异常!",
					e);
		}

		
	}
	
	public int updateOwnerId(String oldOwnerId,String newOwnerId)throws BIException{
		int flag=0;
		try{
			oldOwnerId = oldOwnerId== null ? "" : oldOwnerId;
			newOwnerId = newOwnerId == null ? "" : newOwnerId;
			// Returns 0 without touching any record when either id is null or empty; for example,
			// updateOwnerId(null, "B") gives 0. Otherwise it returns 1 once updateOwnId completes.
			if("".equals(oldOwnerId)||"".equals(newOwnerId))return flag;
			this.attachmentBo.updateOwnId(oldOwnerId,newOwnerId);
			flag=1;
		}catch(Exception e){
			throw new BIException(
					"com.lanrolin.baf.attachment.bi.AttachmentBIImpl::updateOwnerId() 执行过程中抛出(Exception)异常!",
					e);
		}
		return flag;
	}
}
