/*
 * Defines how a repository and a download task id are turned into a list of download resources,
 * and supplies a chained builder for that list. A subclass implements query, starts from
 * ResourceCreator.creator() and chains addResource calls; the caller then reads the collected
 * resources from getResources().
 */
package com.obsadex.android.download.service.repository;

import android.util.Log;

import com.obsadex.android.download.data.model.DownloadResource;
import com.obsadex.android.download.data.model.DownloadStatus;
import com.obsadex.android.download.data.model.ResourceRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * the handler for query download resource
 */
public abstract class AbsRepositoryHandler {

    public static class ResourceCreator {
        private List<DownloadResource> mResources = new ArrayList<DownloadResource>();

        /**
         * Private, so instances come only from creator().
         */
        private ResourceCreator() {

        }

        public static ResourceCreator creator() {
            return new ResourceCreator();
        }

        public ResourceCreator addResource(String uri, String extras) {
            // Passes a null title, and the next overload then adds a file size of -1.
            return addResource(uri, (String) null, extras);
        }

        public ResourceCreator addResource(String uri, String title, String extras) {
            return addResource(uri, title, -1, extras);
        }

        public ResourceCreator addResource(String uri, String title, long fileSize, String extras) {

            // A null uri is only logged; the resource is still created and added to the list.
            if (uri == null) {
                Log.w(ResourceCreator.class.getSimpleName(), "resource uri is null");
            }

            if (mResources == null) {
                mResources = new ArrayList<DownloadResource>();
            }

            DownloadResource resource = new DownloadResource(uri, title, fileSize, extras);
            // Every new resource starts as STATUS_UNDEFINED, whatever arguments were passed.
            resource.setStatus(DownloadStatus.STATUS_UNDEFINED);
            mResources.add(resource);

            return this;
        }

        public List<DownloadResource> getResources() {
            // Returns the live list rather than a copy, so resources added later also appear in
            // it.
            return mResources;
        }
    }

    /**
     * query download resource according to repository
     */
    public abstract ResourceCreator query(ResourceRepository repository, long downloadTaskId) throws Exception;
}
