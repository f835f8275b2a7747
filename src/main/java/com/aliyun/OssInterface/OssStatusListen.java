/*
 * Callback with one method for a finished OSS transfer and one for a failed transfer.
 */
package com.aliyun.OssInterface;

public interface OssStatusListen {
     void success();
     void faile();
}
