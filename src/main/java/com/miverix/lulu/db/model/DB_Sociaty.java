package com.miverix.lulu.db.model;

/**
 * 我的公会
 * 
 */
public class DB_Sociaty {
}
