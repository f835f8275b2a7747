package com.obsadex.android.artemis.frame.action;

import java.io.Serializable;

/**
 * 空实体类，用于没有返回值的请求，该类可以看作是Serializable接口
 */
public interface None extends Serializable {

}
