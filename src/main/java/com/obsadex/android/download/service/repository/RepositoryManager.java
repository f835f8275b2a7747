/*
 * Picks the handler that answers a resource query. A repository with a null name goes to the
 * default handler, and a named repository goes to the handler registered under that name. Handlers
 * must be registered before query is called; if no matching handler exists, query throws a
 * DownloadException.
 */
package com.obsadex.android.download.service.repository;

import android.util.Log;

import com.obsadex.android.download.base.Constants;
import com.obsadex.android.download.data.model.ResourceRepository;
import com.obsadex.android.download.exception.DownloadException;

import java.util.HashMap;
import java.util.Map;

public class RepositoryManager{
	private final static String TAG = RepositoryManager.class.getSimpleName();

    /**
     * Created eagerly when the class loads, so getInstance returns this one object.
     */
    private static RepositoryManager sInstance = new RepositoryManager();

	AbsRepositoryHandler mDefaultHandler = null;
	Map<String,AbsRepositoryHandler> mHandlerMap = new HashMap<String,AbsRepositoryHandler>();

	private RepositoryManager(){

	}

	public void setDefaultHandler(AbsRepositoryHandler handler){
		mDefaultHandler = handler;
	}

	public void setHandler(String repositoryName,AbsRepositoryHandler handler){
		// A second handler registered under the same name replaces the first.
		mHandlerMap.put(repositoryName,handler);
	}

    public static RepositoryManager getInstance(){
        return sInstance;
    }

    public boolean isReady(){
		// True as soon as a default or any named handler exists, even if the handler a particular
		// repository needs is absent.
		return mDefaultHandler != null || !mHandlerMap.isEmpty();
	}

	public void removeAll(){
		Log.i(TAG,"removeAll handler");
		mDefaultHandler = null;
		mHandlerMap.clear();
	}

	public AbsRepositoryHandler.ResourceCreator query(ResourceRepository repository) throws Exception{
		AbsRepositoryHandler handler;
		if(repository.getName() == null){
			handler = mDefaultHandler;
		}else{
			handler = mHandlerMap.get(repository.getName());
		}

		if(handler == null){
			Log.e(TAG,"repository handler is not set");
			throw new DownloadException(Constants.EXCEPTION_REPOSITORY_ERROR);
		}

		// The task id comes from the repository's own download task, so that task must be
		// non-null.
		return handler.query(repository,repository.getDownloadTask().getTaskId());
	}
}
