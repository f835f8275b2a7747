/*
 * Schedules HTTP file uploads and downloads on a fixed thread pool, letting at most `concurrent`
 * tasks run per direction and queueing the rest. transfer() either registers a task in its
 * direction's running map and submits it, or puts it on the waiting queue. When a task finishes,
 * fails or times out, pendingNextTask removes it, records it in an outcome queue and starts the
 * next waiting task. A daemon thread sleeps while both running maps are empty and otherwise scans
 * them for idle tasks. For multi-file messages, a per-message review counts finished tasks and
 * tells the message manager when all of them are done.
 */
package com.yl.imsdk.client.transfer;

import android.util.Log;

import com.yl.imsdk.client.manager.IMLoginManager;
import com.yl.imsdk.client.manager.IMMessageManager;
import com.yl.imsdk.common.entity.MultiMessage;
import com.yl.imsdk.common.entity.Multimedia;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 文件传输管理器
 */
public class FileTransferManagerImpl implements IFileTransferManager {
	private static String TAG = FileTransferManagerImpl.class.getSimpleName();
	/**
	 * With the value 1, an upload submitted while another runs goes to waitForUploadQueue;
	 * downloads are counted separately, so one upload and one download can run together.
	 */
	private int concurrent  = 1;                /* 允许同时传输的数量 */
	/**
	 * Compared against now minus lastActiveTime: a task last active at t is timed out by a scan at
	 * t+1600 but not at t+1400. Scans run every 5000 ms unless woken early.
	 */
	private static final int TASK_MAX_IDLE_MILL_SEC = 1500;   //任务最大保持时间，超过该时间没有进度变化，则判定超时
	
	/**
	 * Filled by upload(token, msg, ...) before any of the message's tasks exist; transfer,
	 * taskComplete and isTransferFileComplete look the review up by message and expect it to be
	 * present.
	 */
	private final Map<MultiMessage, MultiMessage.TransferReview> transferReview = new ConcurrentHashMap<>();  /* 用于记录文件传输情况 */
	/**
	 * Keyed by the Multimedia being moved, so a key equal to a running one replaces that entry.
	 * Each running map is locked in transfer and pendingNextTask so that the size check and the
	 * put or remove happen together.
	 */
	private final Map<Multimedia, TransferTask> uploadTaskMap = new ConcurrentHashMap<>();   /* 用于存放即时传输的上传任务 */
	private final Map<Multimedia, TransferTask> downloadTaskMap = new ConcurrentHashMap<>(); /* 用于存放即时传输的下载任务 */
	
	private final BlockingQueue<TransferTask> waitForUploadQueue = new LinkedBlockingQueue<TransferTask>();/* 准备立即执行的任务 */
	private final BlockingQueue<TransferTask> waitForDownloadQueue = new LinkedBlockingQueue<TransferTask>();/* 准备立即执行的任务 */
	
	/**
	 * These three queues receive each task as pendingNextTask takes it out of its running map,
	 * sorted by outcome: success, timeout or interrupt, and error.
	 */
	private final BlockingQueue<TransferTask> completeQueue = new LinkedBlockingQueue<TransferTask>();/* 完成的任务 */
	private final BlockingQueue<TransferTask> interruptQueue = new LinkedBlockingQueue<TransferTask>(); /* 中断的任务 */
	private final BlockingQueue<TransferTask> errorQueue = new LinkedBlockingQueue<TransferTask>();     /* 运行期间出现错误的任务 */
	
	private boolean useUdpTransfer = false;   /* 使用udp传输文件 */
	
	
	/**
	 * Instance field initialisers, including checkThread, its lock and threadPool, run before this
	 * constructor body, so the thread can be started here although it is declared below; as a
	 * daemon it does not keep the JVM alive.
	 */
	public FileTransferManagerImpl(){
		/* 启动超时检测线程 */
		checkThread.setDaemon(true);
		checkThread.start();
	}
	
	private final Object timeoutCheckingThreadLook = new Object();
	
	private Thread checkThread = new Thread(new Runnable() {
		
		@Override
		public void run() {
			
			// The loop never ends; the thread waits on the lock while nothing is running and is
			// woken by notifyAll in transfer and pendingNextTask.
			while(true){
				synchronized (timeoutCheckingThreadLook) {
					while(uploadTaskMap.size() == 0 && downloadTaskMap.size() == 0){
						try {
							Log.d(TAG, "当前没有传输任务，超时检测挂起");
							timeoutCheckingThreadLook.wait();
						} catch (InterruptedException e) {
						}
					}	
				}
				
				Log.d(TAG, "开始检查超时任务");
				
				//遍历上传队列
				checkingTimeoutTask(uploadTaskMap);
				
				//遍历下载队列
				checkingTimeoutTask(downloadTaskMap);
				
				synchronized (timeoutCheckingThreadLook) {
					try {
						// Waits up to 5 s between scans; a notifyAll from a newly started task
						// ends the wait early.
						timeoutCheckingThreadLook.wait(5000);
					} catch (InterruptedException e) {  }
				}
				
			}
			
			
		}
		
		public void  checkingTimeoutTask(Map<Multimedia, TransferTask> taskMap) {
			Collection<TransferTask> tasks = taskMap.values();
			for(TransferTask task : tasks){
				if(task == null)continue;
				Long lastActiveTime = task.getLastActiveTime();
				// A task whose lastActiveTime was never set is skipped, so it cannot time out.
				if(lastActiveTime == null)continue;
				//超时处理
				if((System.currentTimeMillis() - lastActiveTime) > TASK_MAX_IDLE_MILL_SEC){
					Future future = task.getFuture();
					if(future != null){
						TransferListener listener = task.getListener();
						Log.d(TAG, String.format("%s文件%s已超时",task.getDirection() == TransferTask.TransferDirection.download ? "下载" : "上传",
								task.getTransferFile().getFileName()));
						if(listener != null){
							listener.onTransferTimeOut();
						}
						// Only tasks that have a future are cancelled; cancel(true) interrupts the
						// worker thread, then taskInterrupt frees the slot. ConcurrentHashMap
						// iteration tolerates that removal during this loop without
						// ConcurrentModificationException.
						future.cancel(true);
						taskInterrupt(task);
					}	
				}
			}	
		};
	});
	
	/**
	 * 上传文件，传输数量未满时立即开始执行任务，否则进入等待队列
	 * @param file
	 * @param listener
	 * @param isIM
	 * @return
	 */
	@Override
	public TransferTask upload(Multimedia file, TransferListener listener, boolean isIM) {
		// The token comes from the login manager and the message is null, so no review bookkeeping
		// happens for this task.
		return transfer(TransferTask.TransferDirection.upload, IMLoginManager.getInstance().getToken(), file, listener, null, isIM);
	}
	
	@Override
	public void upload(String token, MultiMessage msg, boolean isIM) {
		// The review must be stored before the loop, because transfer() adds each file's task to
		// it.
		MultiMessage.TransferReview review = new MultiMessage.TransferReview();
		this.transferReview.put(msg, review);
		
		Multimedia[] files = msg.getFiles();
		for (Multimedia f : files) {
			// Each file becomes its own task sharing the message's listener; with concurrent at 1,
			// a three-file message runs one file and queues two.
			transfer(TransferTask.TransferDirection.upload, token, f, msg.getListener(), msg, isIM);
		}
	}
	
	
	@Override
	public TransferTask download(String token, Multimedia file, TransferListener listener, boolean isIM) {
		return transfer(TransferTask.TransferDirection.download, token, file, listener, null, isIM);
	}
	
	@Override
	public void acceptFileTransfer(String transferId, boolean accepted, String receivePatch) {
	}
	
	@Override
	public String transferFileOnline(String toJid, Multimedia media, TransferListener listener) {
		return null;
	}
	
	private TransferTask transfer(TransferTask.TransferDirection direction, String token, Multimedia f, TransferListener listener, MultiMessage msg, boolean isIM) {
		boolean sendForWaiting = false;
		TransferTask task = null;
		
		if(!useUdpTransfer){
			task = new HttpTransferTask(this, token, direction, f, 0, isIM);
		}
		
		Map<Multimedia, TransferTask> pendingTaskMap = null;  //执行任务表
		BlockingQueue<TransferTask> waitingQueue = null;   //等待任务队列
		
		if(direction == TransferTask.TransferDirection.upload){
			pendingTaskMap = uploadTaskMap;
			waitingQueue = waitForUploadQueue;
		}else {
			pendingTaskMap = downloadTaskMap;
			waitingQueue = waitForDownloadQueue;
		}
		
		task.setListener(listener);
		
		if(msg != null){
			task.setMessage(msg);
			//将任务交给回执管理器管理
			transferReview.get(msg).addTask(f, task);
		}
		
		// Locking the running map makes the count check and the insert atomic with respect to
		// pendingNextTask, which removes and promotes under the same lock.
		synchronized (pendingTaskMap) {
			if(pendingTaskMap.size() >= concurrent){
				sendForWaiting = true;
				Log.w(TAG, "当前已有"+pendingTaskMap.size()+"个传输任务,请等待！");
			}else {
				//当前传输任务数量小于允许同时传输的文件数量，将任务表放入列表中，并唤醒超时检测线程
				synchronized (timeoutCheckingThreadLook) {
					// Inserted while holding the checker's lock so its empty-map test cannot
					// interleave with this put, then the checker is woken.
					pendingTaskMap.put(task.getTransferFile(), task);
					timeoutCheckingThreadLook.notifyAll();
				}
			}
		}
		
		if(sendForWaiting){
			try {
				waitingQueue.put(task);
				Log.w(TAG, task.getTransferFile().getFileName()+" 进入等待队列");
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}else {
			// The task is already in the running map before it is submitted, so a quick finish
			// that calls pendingNextTask finds it there to remove.
			Future<?> future = threadPool.submit(task);
			task.setLastActiveTime(System.currentTimeMillis());  //初始化时间，避免定时检查线程检查时，刚放入就超时
			task.setFuture(future);
			Log.i(TAG, "开始执行任务"+task.getTransferFile().getFileName());
		}
		
		return task;
	}
	
	@Override
	public boolean isTransferFileComplete(MultiMessage msg) {
		MultiMessage.TransferReview review = this.transferReview.get(msg);
		// Requires a review registered through upload(token, msg, ...); true once every added task
		// has been reported complete.
		return review.getTaskRemain() == 0;
	}
	
	@Override
	public void taskComplete(TransferTask task, boolean transfer) {
		// Upload tasks drop the Multimedia's file reference once done; downloads keep theirs.
		if(task.getDirection() == TransferTask.TransferDirection.upload){
			//上传任务完成之后，将file对象置空
			task.getTransferFile().setFile(null);
		}
		
		pendingNextTask(task,completeQueue);
		
		MultiMessage message = task.getMessage();
		
		if(message != null){
			MultiMessage.TransferReview review = transferReview.get(message);
			review.taskComplete(task);
			// Only the completion that brings the remaining count to zero triggers
			// transferComplete for the message.
			if(isTransferFileComplete(message)){
				IMMessageManager.getInstance().transferComplete(message);
			}
		}
	}
	
	public void pendingNextTask(TransferTask task, BlockingQueue<TransferTask> targetQueue){
		Map<Multimedia, TransferTask> pendingTaskMap = null;  //执行任务表
		BlockingQueue<TransferTask> waitingQueue = null;   //等待任务队列
		
		if(task.getDirection() ==TransferTask.TransferDirection.upload){
			pendingTaskMap = uploadTaskMap;
			waitingQueue = waitForUploadQueue;
		}else {
			pendingTaskMap = downloadTaskMap;
			waitingQueue = waitForDownloadQueue;
		}
		// Held across the remove, record and promote steps so transfer() cannot see a free slot
		// that the promotion is about to fill.
		synchronized (pendingTaskMap) {
			//将任务从运行表中移除
			pendingTaskMap.remove(task.getTransferFile());
			//并加入目标队列
			targetQueue.add(task);
			
			// Takes the oldest waiting task of the same direction; one finished task promotes at
			// most one, keeping the running count at or below concurrent.
			TransferTask pendingTask = waitingQueue.poll();
			if(pendingTask != null){
				Log.i(TAG,  pendingTask.getTransferFile().getFileName() + "移出等待队列");
				Future<?> future = threadPool.submit(pendingTask);
				pendingTask.setFuture(future);
				Log.i(TAG,  pendingTask.getTransferFile().getFileName() + "开始执行");
				synchronized (timeoutCheckingThreadLook) {
					pendingTaskMap.put(pendingTask.getTransferFile(), pendingTask);
					timeoutCheckingThreadLook.notifyAll();
				}
			}
		}
	}
	
	/**
	 * 任务中断时进行释放
	 * @param task
	 */
	@Override
	public void taskInterrupt(TransferTask task) {
		//将任务从运行表中移除
		pendingNextTask(task,interruptQueue);
	}
	
	@Override
	public void interruptOnError(TransferTask task, Exception e) {
		//将任务从运行表中移除
		pendingNextTask(task,errorQueue);
		// The listener hears of the error only after the slot has been freed and the next task
		// started.
		TransferListener listener = task.getListener();
		if(listener != null){
			listener.onError(task.getTransferFile(), e);
		}
	}

	/**
	 * Ten threads; the per-direction limit, not the pool size, decides how many transfers run.
	 */
	private ExecutorService threadPool = Executors.newFixedThreadPool(10);

}
