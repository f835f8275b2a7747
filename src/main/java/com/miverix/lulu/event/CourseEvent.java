package com.miverix.lulu.event;

/**
 * 发起课程。更新列表
 */
public class CourseEvent {
}
