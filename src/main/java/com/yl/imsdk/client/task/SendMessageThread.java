/*
 * Sends one chat message and keeps its stored status and the caller's callback in step. run marks
 * the message PROGRESS, reports 0 progress, then picks a path by content type. Text-like messages
 * go through a blocking sendMsgUseSync call. Image, audio and file messages become Multimedia
 * descriptors, which are handed to sendMultimediaMessage with an InternalListener. The message
 * ends as SUCCESS or FAILURE, persisted through IMMessageManager, and the caller is told the
 * outcome with an empty value or code 0.
 */
package com.yl.imsdk.client.task;

import android.util.Log;

import com.yl.imsdk.client.listener.ICallBack;
import com.yl.imsdk.client.manager.IMMessageManager;
import com.yl.imsdk.client.transfer.TransferListenerAdapter;
import com.yl.imsdk.client.transfer.TransferTask;
import com.yl.imsdk.client.utils.FileUtil;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.imsdk.client.utils.SummaryUtils;
import com.yl.imsdk.common.callback.Packetlistener;
import com.yl.imsdk.common.entity.AudioMessageContent;
import com.yl.imsdk.common.entity.ImageMessageContent;
import com.yl.imsdk.common.entity.Message;
import com.yl.imsdk.common.entity.MultiMessage;
import com.yl.imsdk.common.entity.Multimedia;
import com.yl.imsdk.common.entity.NormalFileMessageContent;

import java.io.File;
import java.util.ArrayList;

public class SendMessageThread implements Runnable {
	private final static String TAG = SendMessageThread.class.getSimpleName();

	private Message message;
	private IMMessageManager messageManager;
	private final Packetlistener packetlistener;
	/**
	 * May be null; every use in this class is guarded.
	 */
	private ICallBack mCallBack;

	public SendMessageThread(Message message, Packetlistener packetlistener,
                             ICallBack callBack) {
		this.messageManager = IMMessageManager.getInstance();
		this.message = message;
		this.packetlistener = packetlistener;
		this.mCallBack = callBack;
	}

	@Override
	public void run() {
		// 更新状态为"发送中"
		message.setStatus(Message.Status.PROGRESS);
		if (mCallBack != null) {
			mCallBack.onProgress(0, "");
		}

		// 走协议发送
		Message.MessageType type = message.getContentType();
		// A content type with no case here is not sent and keeps PROGRESS status; a null type
		// throws at the switch.
		switch (type) {
		case IMAGE:
		case AUDIO:
		case FILE:
			sendFileMessage(message);
			break;
		case TEXT:
		case CARD:
		case COLLECT:
			sendTextMessage(message);
			break;
		case LOCATION:
			sendLocationMessage(message);
			break;
		}
	}

	/**
	 * 发送文本消息
	 *
	 * @param message
	 */
	private void sendTextMessage(Message message) {

		try {
			// isMuc on the conversation type number chooses group or one-to-one sending; SUCCESS
			// is set only after the call returns without throwing.
			if (SessionKeyUtils.isMuc(message.getcType().getNumber())) {
				messageManager.sendMsgUseSync(true, message, packetlistener);
			} else {
				messageManager.sendMsgUseSync(false, message, packetlistener);
			}
			message.setStatus(Message.Status.SUCCESS);
			messageManager.updateMsgState(message);
			if (mCallBack != null) {
				mCallBack.onSuccess("");
			}
		} catch (Exception e) {
			Log.e(TAG, "发送失败", e);
			message.setStatus(Message.Status.FAILURE);
			messageManager.updateMsgState(message);
			if (mCallBack != null) {
				mCallBack.onError(0, "");
			}
		}
	}

	/**
	 * 发送文件消息
	 *
	 * @param message
	 */
	private void sendFileMessage(final Message message) {
		try {
			ArrayList<Multimedia> medias = createMutilmedia(message);
			// The wrapped callback is what InternalListener calls; it turns transfer events into
			// stored status and forwards them to mCallBack.
			InternalListener listener = new InternalListener(new ICallBack() {

				@Override
				public void onSuccess(String value) {
					message.setStatus(Message.Status.SUCCESS);
					messageManager.updateMsgState(message);
					if (mCallBack != null) {
						mCallBack.onSuccess("");
					}
				}

				@Override
				public void onError(int code, String msg) {
					message.setStatus(Message.Status.FAILURE);
					messageManager.updateMsgState(message);
					if (mCallBack != null) {
						mCallBack.onError(0, "");
					}
				}

				@Override
				public void onProgress(int per, String fileName) {
					if (mCallBack != null) {
						mCallBack.onProgress(per, fileName);
						// The value arriving as fileName is the md5 that InternalListener passes
						// from onCalculateMd5Complete with per set to 1; it is stored on the
						// content and persisted, but only when mCallBack is set.
						message.getContent().setMd5(fileName);
						messageManager.updateMsgState(message);
						}
				}
			});

			// The group flag and the session id both come from the message, and every descriptor
			// goes in this one call.
			messageManager.sendMultimediaMessage(
					SessionKeyUtils.isMuc(message.getcType().getNumber()),
					SessionKeyUtils.getSessionId(message.getSessionKey()),
					Message.MessageType.valueOf(message.getContentType()),
					"MultiMedia", message.getMsgId(), listener,
					medias.toArray(new Multimedia[medias.size()]));
		} catch (Exception e) {
			Log.e(TAG,
					"发送失败,id:" + message.getMsgId() + ",type:"
							+ message.getContentType() + ":", e);
			message.setStatus(Message.Status.FAILURE);
			messageManager.updateMsgState(message);
			if (mCallBack != null) {
				mCallBack.onError(0, "");
			}
		}
	}

	/**
	 * 发送地理位置消息
	 *
	 * @param value
	 */
	private void sendLocationMessage(Message value) {

	}
	private  ArrayList<Multimedia> aaa (String imageUrl){
		ArrayList<Multimedia> medias = new ArrayList<Multimedia>(2);
		Multimedia srcMedia = new Multimedia();
		File srcFile = new File(imageUrl);
		srcMedia.setMediaType(FileUtil.getMIMEType(srcFile));
		srcMedia.setDuration(-1);
		srcMedia.setFileName(srcFile.getName());
		srcMedia.setFile(srcFile);
		srcMedia.setFileBytes(srcFile.length());

		String md5 = calculateMd5(srcFile);
		srcMedia.setMd5(md5);
		srcMedia.setNeedThumb(true);
		medias.add(srcMedia);
		return medias;
	}
	/**
	 * Produces at most one descriptor. Audio gets a fixed "audio/ogg" type and the content's
	 * duration. Images get their detected MIME type, -1 duration and a thumbnail request. Plain
	 * files get their MIME type and -1 duration with no thumbnail. Other content types yield an
	 * empty list.
	 */
	private ArrayList<Multimedia> createMutilmedia(Message msg) {
		ArrayList<Multimedia> medias = new ArrayList<Multimedia>(2);

		Message.MessageType type = msg.getContentType();
		switch (type) {

		case AUDIO:
			AudioMessageContent vmc = (AudioMessageContent) msg
					.getContent();
			File sendFile = new File(vmc.getLocalUrl());

			Multimedia media = new Multimedia();
			media.setMediaType("audio/ogg");
			media.setDuration(vmc.getDuration());
			media.setFileName(sendFile.getName());
			media.setFile(sendFile);
			media.setFileBytes(sendFile.length());

			String md5 = calculateMd5(sendFile);
			media.setMd5(md5);
			medias.add(media);
			break;

		case IMAGE:
			ImageMessageContent imc = (ImageMessageContent) msg
					.getContent();
			Multimedia srcMedia = new Multimedia();
			File srcFile = new File(imc.getLocalUrl());
			srcMedia.setMediaType(FileUtil.getMIMEType(srcFile));
			srcMedia.setDuration(-1);
			srcMedia.setFileName(srcFile.getName());
			srcMedia.setFile(srcFile);
			srcMedia.setFileBytes(srcFile.length());

			String md5_ = calculateMd5(srcFile);

			srcMedia.setMd5(md5_);
			srcMedia.setNeedThumb(true);
			medias.add(srcMedia);
			break;
		case FILE:
			NormalFileMessageContent vmc_ = (NormalFileMessageContent) msg
					.getContent();
			File sendFile_ = new File(vmc_.getLocalUrl());

			Multimedia media_ = new Multimedia();
			media_.setMediaType(FileUtil.getMIMEType(sendFile_));
			media_.setDuration(-1);
			media_.setFileName(sendFile_.getName());
			media_.setFile(sendFile_);
			media_.setFileBytes(sendFile_.length());

			String md5_1 = calculateMd5(sendFile_);
			media_.setMd5(md5_1);
			medias.add(media_);
			break;
		}

		return medias;
	}

	/**
	 * On a hashing failure the error is logged and an empty md5 is returned, so the send
	 * continues.
	 */
	private String calculateMd5(File file) {
		String md5 = "";
		try {
			md5 = SummaryUtils.summaryHex(file);
		} catch (Exception e) {
			Log.e(TAG, "计算MD5异常", e);
		}
		return md5;
	}


	/**
	 * Adapter that maps transfer events onto the wrapped ICallBack: an interrupted task becomes
	 * onError with code 0, a sent message becomes onSuccess, a finished md5 becomes onProgress(1,
	 * md5), and a transfer error becomes onError with code -999.
	 */
	public class InternalListener extends TransferListenerAdapter {
		private ICallBack callback;

		public InternalListener(ICallBack callback) {
			this.callback = callback;
		}

		@Override
		public void onTaskComplete(TransferTask task, boolean local) {
			Log.i(TAG,
					"onTaskComplete " + task.getTransferFile().getFileName());
		}

		@Override
		public void onTaskInterrupt(TransferTask task) {
			Log.i(TAG, task.getTransferFile().getFileName() + "任务中止");

			if (callback != null) {
				callback.onError(0, task.getTransferFile().getFileName()
						+ "任务中止");
			}
		}

		@Override
		public void onMessageSended(MultiMessage message) {
			Log.i(TAG, "onMessageSended");
			if (callback != null) {
				callback.onSuccess("");
			}
		}


		@Override
		public void onCalculateMd5(Multimedia transferFile) {
			Log.i(TAG, "开始计算md5: " + transferFile.getFileName());
		}

		@Override
		public void onCalculateMd5Complete(Multimedia transferFile, String md5,
                                           long time) {
			Log.i(TAG, "md5计算完成: " + transferFile.getFileName() + "--->" + md5
					+ "耗时: " + time);
			callback.onProgress(1, md5);
		}


		@Override
		public void onError(Multimedia transferFile, Exception e) {
			Log.e(TAG, "错误: " + transferFile.getFileName() + "--->"
					+ e.getMessage());
			Log.i(TAG, transferFile.getFileName() + "处理结束");
			if (callback != null) {
				callback.onError(-999, e.getMessage());
			}
		}
	}
}
