/*
 * Holds the state of one file transfer and runs it as a Runnable, handing run to the subclass's
 * upload or download according to direction. The manager sets the listener, message, future and
 * last active time, and its timeout checker reads the last two. Subclasses report back through
 * fileTransferManager. Progress is derived from transferred bytes against the file size read when
 * the file is set.
 */
package com.yl.imsdk.client.transfer;

import com.yl.imsdk.common.entity.MultiMessage;
import com.yl.imsdk.common.entity.Multimedia;

import java.io.File;
import java.math.BigDecimal;
import java.util.concurrent.Future;

public abstract class TransferTask implements Comparable<TransferTask>, Runnable {
	
	protected IFileTransferManager fileTransferManager;  /* 保存当前正在执行任务的传输管理器 */
	
	protected TransferDirection direction;  /* 传输方向 */
	private long transferedBytes;           /* 已经传输数据的字节数 */
	
	private Multimedia transferFile ; /* 用于传输的文件 */
	private long fileBytes;           /* 要传输文件的总大小 */
	private int progress;             /* 当前传输进度 */
	
	/******************* 接口使用的属性 *****************/
	protected int priority = 100;
	/**
	 * Set when the task is created and used to break priority ties in compareTo.
	 */
	protected long taskCreateTime = System.currentTimeMillis();
	protected long taskStartTime; 
	protected long taskFinishTime ; 
	protected long offset = 0;  // 文件传输断点
	protected BigDecimal process;
	protected boolean complete;
	protected boolean interrupt = false;  /* 传输进程是否被强迫中断 */
	private String md5;
	protected MultiMessage message; 
	protected TransferListener listener; 
	protected String token;  /* 创建任务时的Token */
	/**
	 * Null until the manager submits the task; taskIsStart and the timeout checker depend on that.
	 */
	protected Future future;  /* 包含当前任务的future数据 */
	/**
	 * Boxed so that null can mean never stamped; the timeout checker skips such tasks.
	 */
	protected Long lastActiveTime;  /* 最近一次活动时间 */
	
	public TransferTask(IFileTransferManager fileTransferManager,
			String token, TransferDirection direction,
			Multimedia transferFile, long offset) {
		super();
		this.fileTransferManager = fileTransferManager;
		this.direction = direction;
		this.token = token;
		// transferFile must be non-null, because its file() is read to get the size.
		this.setTransferFile(transferFile);
		this.offset = offset;
	}

	@Override
	public int compareTo(TransferTask o) {
		// Higher priority sorts first: this at 200 and the other at 100 gives -100. On equal
		// priority the later-created task sorts first: this created at 1000 ms and the other at
		// 2000 ms gives 1.
		long offset = o.getPriority() - this.priority;
		
		if(offset == 0){
			offset = o.getTaskCreateTime() - this.taskCreateTime;
			if(offset >0){
				return 1;
			}else if(offset <0){
				return -1;
			}else{
				return 0;
			}
		}
		
		return (int) offset;
	}
	
	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
	
	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public long getTaskCreateTime() {
		return taskCreateTime;
	}

	public void setTaskCreateTime(long taskCreateTime) {
		this.taskCreateTime = taskCreateTime;
	}

	public long getTaskStartTime() {
		return taskStartTime;
	}

	public void setTaskStartTime(long taskStartTime) {
		this.taskStartTime = taskStartTime;
	}

	public long getTaskFinishTime() {
		return taskFinishTime;
	}

	public void setTaskFinishTime(long taskFinishTime) {
		this.taskFinishTime = taskFinishTime;
	}

	public TransferDirection getDirection() {
		return direction;
	}

	public void setDirection(TransferDirection direction) {
		this.direction = direction;
	}

	public Multimedia getTransferFile() {
		return transferFile;
	}

	public void setTransferFile(Multimedia transferFile) {
		this.transferFile = transferFile;
		
		// When file() is null, fileBytes keeps its earlier value, which is 0 for a new task.
		File file = transferFile.file();
		if(file != null)
			this.fileBytes = file.length();
	}

	public long getFileBytes() {
		return fileBytes;
	}

	public void setFileBytes(long fileBytes) {
		this.fileBytes = fileBytes;
	}

	public boolean isComplete() {
		return complete;
	}

	public void setComplete(boolean complete) {
		this.complete = complete;
	}

	public BigDecimal getProcess() {
		return process;
	}

	public void setProcess(BigDecimal process) {
		this.process = process;
	}

	public long getOffset() {
		return offset;
	}

	public void setOffset(long offset) {
		this.offset = offset;
	}

	public Future getFuture() {
		return future;
	}

	public void setFuture(Future future) {
		this.future = future;
	}

	/**
	 * 表示当前任务是否开始传输
	 * @return
	 */
	public boolean taskIsStart(){
		// Waiting-queue tasks get no future until they are promoted, so this tells started tasks
		// from queued ones.
		return this.future != null;
	}
	
	public boolean isUpload(){
		return this.direction == TransferDirection.upload;
	}
	
	public boolean isDownload(){
		return this.direction == TransferDirection.download;
	}
	
	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	/**
	 * 打断传输进程
	 */
	public void interrupt(){
		this.interrupt = true;
	}
	
	@Override
	public void run() {
		// Any direction other than upload, including null, runs download.
		if(this.direction == TransferDirection.upload){
			upload();
		}else{
			download();
		}
	}

	public abstract void upload();
	
	public abstract void download();

	/* ====================================================================== */
	public TransferListener getListener() {
		return listener;
	}
	
	public void setListener(TransferListener listener) {
		this.listener = listener;
	}


	public MultiMessage getMessage() {
		return message;
	}

	public void setMessage(MultiMessage message) {
		this.message = message;
	}

	public enum TransferDirection{
		upload,
		
		download
	}

	public long getTransferedBytes() {
		return transferedBytes;
	}

	public void setTransferedBytes(long transferedBytes) {
		this.transferedBytes = transferedBytes;
		// Gives an integer percent, so 512 of 2048 bytes gives 25. fileBytes must be nonzero,
		// because long division by zero throws ArithmeticException.
		this.progress = (int) ((100 * transferedBytes)/fileBytes);
	}

	public int getProgress() {
		return progress;
	}
	
	public Long getLastActiveTime() {
		return lastActiveTime;
	}

	public void setLastActiveTime(Long lastActiveTime) {
		this.lastActiveTime = lastActiveTime;
	}
	
}
