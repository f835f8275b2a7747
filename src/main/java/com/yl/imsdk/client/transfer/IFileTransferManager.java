package com.yl.imsdk.client.transfer;

import com.yl.imsdk.common.entity.MultiMessage;
import com.yl.imsdk.common.entity.Multimedia;

/**
 * 文件传输控制器接口
 */
public interface IFileTransferManager {
	
	/**
	 * 接受传输文件
	 * @param transferId 传输时指定的传输ID
	 * @param accepted  接受或拒绝传输
	 * @param receivePatch  保存路径
	 */
	public void acceptFileTransfer(String transferId, boolean accepted, String receivePatch);
	
	/**
	 * 在线文件传输<br>
	 * 该方法将传输一个文件给特定用户<br>
	 * @param toJid 文件接收方JID
	 * @param media 代表文件的Multimedia对象
	 * @param listener 传输监听器
	 * @return
	 */
	public String transferFileOnline(String toJid,Multimedia media, TransferListener listener);
	
	
	/**
	 * 上传<br>
	 * @param transferFile
	 * @param listener
	 * @param isIM
	 * @return
	 */
	public TransferTask upload(Multimedia transferFile, TransferListener listener, boolean isIM);
	
	/**
	 * 下载
	 * @param token
	 * @param transferFile
	 * @param listener
	 * @param isIM
	 * @return
	 */
	public TransferTask download(String token, Multimedia transferFile,  TransferListener listener, boolean isIM);
	
	/**
	 * Registers a review for msg, then creates one upload task per attached file, all using the
	 * message's listener.
	 */
	public void upload(String token, MultiMessage msg, boolean isIM);
	
	/**
	 * 判断该消息内携带的文件是否传输完成
	 * @param msg
	 * @return
	 */
	public boolean isTransferFileComplete(MultiMessage msg);


	/**
	 * 当任务完成时，调用次方法进行记录管理<br>
	 * @param transferTask
	 * @param transfer 是否实际传输了文件
	 */
	public void taskComplete(TransferTask transferTask, boolean transfer);

	/**
	 * Frees the task's running slot and starts the next waiting task in the same direction.
	 */
	public void taskInterrupt(TransferTask transferTask);

	/**
	 * Same slot handling as taskInterrupt, then reports e to the task's listener.
	 */
	public void interruptOnError(TransferTask task, Exception e);

}
