package com.yl.imsdk.common.entity;

/**.
 * Base Entity
 */
public class IMEntity {
}
