/*
 * Answers every repository query with ResourceCreator.creator(), ignoring the repository and
 * download task id it is given.
 */
package com.miverix.lulu.download;

import com.obsadex.android.download.data.model.ResourceRepository;
import com.obsadex.android.download.service.repository.AbsRepositoryHandler;

/**
 * 实现其中的query接口
 */
public class CustomRepositoryHandler extends AbsRepositoryHandler {


    @Override
    public ResourceCreator query(ResourceRepository resourceRepository, long downloadTaskId) throws Exception {
        return ResourceCreator.creator();
    }
}
