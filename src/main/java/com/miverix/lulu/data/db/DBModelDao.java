/*
 * Generic data access for one ActiveAndroid Model subclass. It builds WHERE clauses with "?"
 * placeholders and a matching argument list, selects the rows through genFrom, deletes them one by
 * one in delete, and then saves the replacement objects. Each public final update method wraps its
 * protected do step in beginTransaction, setTransactionSuccessful and endTransaction, so the
 * delete and the re-save commit or roll back together. Subclasses can override those do steps. The
 * query methods return a typed list, which is empty when nothing matches or a SQLException occurs.
 */
package com.miverix.lulu.data.db;

import android.database.SQLException;
import android.util.Log;

import com.obsadex.android.artemis.activeandroid.ActiveAndroid;
import com.obsadex.android.artemis.activeandroid.Model;
import com.obsadex.android.artemis.activeandroid.query.From;
import com.obsadex.android.artemis.activeandroid.query.Select;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DBModelDao<T extends Model> {
	/**
	 * Joins conditions. The clause builders use its length to cut the trailing separator after the
	 * last condition.
	 */
	private String and = " and ";
	private String eq = " = ";
	/**
	 * Model class that every query built by genFrom targets.
	 */
	private Class<T> clazz;

	public DBModelDao(Class<T> clazz) {
		this.clazz = clazz;
	}

	/**
	 * 针对与用户相关的会话的修改
	 * @param data
	 * @param dataKey
	 * @param dataValue
	 * @param accessId
	 */
	public final void updateByAccess(T data, String dataKey, String dataValue,String accessId) {
		// Because endTransaction sits in finally, a delete that throws means the transaction is
		// never marked successful, so the old rows are kept and the new data is not saved.
		ActiveAndroid.beginTransaction();
		try {
			doUpdateByAccess(data,dataKey,dataValue,accessId);
			ActiveAndroid.setTransactionSuccessful();
		} finally {
			ActiveAndroid.endTransaction();
		}
	}

	/**
	 * 针对与用户相关的会话的修改
	 * @param data
	 * @param dataKey
	 * @param dataValue
	 * @param accessId
	 */
	protected void doUpdateByAccess(T data, String dataKey, String dataValue, String accessId) {
		// Both pairs go through moreEqClause, which appends args in the same key order as its
		// placeholders. For example, user_id 42 and key sid 7 give " user_id = ? and  sid = ?"
		// with args [42, 7]; the order follows HashMap iteration.
		Map<String, Object> keyValue = new HashMap<String, Object>();
		keyValue.put("user_id", accessId);
		keyValue.put(dataKey, dataValue);
		List<Object> args = new ArrayList<Object>();
		From from = genFrom().where(moreEqClause(keyValue, args), args.toArray());
		delete(from);
		// A null data only removes the matching rows; nothing is saved.
		if (data != null) {
			data.save();
			Log.e("DBModelDao", "save " + data.toString());
		}
	}
	
	public final void update(T data, String dataKey, String dataValue){
		ActiveAndroid.beginTransaction();
		try {
			doUpdate(data,dataKey,dataValue);
			ActiveAndroid.setTransactionSuccessful();
		} finally {
			ActiveAndroid.endTransaction();
		}
	}
	protected void doUpdate(T data, String dataKey, String dataValue) {
		// Every row whose dataKey column equals dataValue is deleted before data is saved, so the
		// row is replaced rather than updated.
		From from = genFrom().where(oneEqClause(dataKey), dataValue);
		delete(from);
		if (data != null) {
			data.save();
			Log.e("DBModelDao", "save " + data.toString());
		}
	}
	
	public final void updateListByMoreEQAndIn(String dataKey,Map<String, T> data,Map<String, Object> keyV){
		ActiveAndroid.beginTransaction();
		try {
			doUpdateListByMoreEQAndIn(dataKey,data,keyV);
			ActiveAndroid.setTransactionSuccessful();
		} finally {
			ActiveAndroid.endTransaction();
		}
	}

	
	protected void doUpdateListByMoreEQAndIn(String dataKey,Map<String, T> data,Map<String, Object> keyV) {
		// Map keys become the IN values and map values become the rows to save, both collected in
		// one pass.
		Set<String> sum = data.keySet();
		List<T> list = new ArrayList<T>();
		List<String> keys = new ArrayList<String>();
		for (Object key : sum) {
			list.add(data.get(key));
			keys.add(String.valueOf(key));
		}
		// Deletes the rows whose dataKey is among the map keys and which also match every keyV
		// pair, then saves all the new rows.
		removesByMoreEqAndIn(dataKey,keys,keyV);
		insert(list);
	}
	
	/**
	 * 针对与用户相关的会话
	 * @param data
	 * @param dataKey
	 * @param accessId
	 */
	public final void updateAccessList(Map<String, T> data,String dataKey,String accessId){
		ActiveAndroid.beginTransaction();
		try {
			doUpdateAccessList(data,dataKey,accessId);
			ActiveAndroid.setTransactionSuccessful();
		} finally {
			ActiveAndroid.endTransaction();
		}
	}
	
	/**
	 * 先删除该用户下对应键的记录，再插入新数据
	 * 
	 * @param data
	 * @param dataKey
	 * @param accessId
	 */
	protected void doUpdateAccessList(Map<String, T> data,String dataKey,String accessId) {
		Set<String> sum = data.keySet();
		List<T> list = new ArrayList<T>();
		List<String> keys = new ArrayList<String>();
		for (Object key : sum) {
			list.add(data.get(key));
			keys.add(String.valueOf(key));
		}
		// With an empty map, removes returns at once and insert saves nothing.
		removes(keys,dataKey,accessId);
		insert(list);
	}
	
	/**
	 * <p>不会更新数据,统一删除原先记录并重新存入
	 * <p>
	 * 可能移除与操作自身无关的会话(多用户执行登陆操作)
	 */
	public final void updateList(Map<String, T> data,String dataKey) {
		ActiveAndroid.beginTransaction();
		try {
			doUpdateList(data, dataKey);
			ActiveAndroid.setTransactionSuccessful();
		} finally {
			ActiveAndroid.endTransaction();
		}
	}
	
	
	/**
	 * <p>
	 * 不会更新数据,统一删除原先记录并重新存入
	 * <p>
	 * 可能移除与操作自身无关的会话(多用户执行登陆操作)
	 * 
	 * @param data
	 * @param dataKey
	 */
	protected void doUpdateList(Map<String, T> data,String dataKey) {
		// The map keys, not the rows, drive the delete: removes(Map) matches them against the
		// dataKey column for all users.
		Set<String> sum = data.keySet();
		List<T> list = new ArrayList<T>();
		for (Object key : sum) {
			list.add(data.get(key));
		}
		removes(data, dataKey);
		insert(list);
	}
	
	/**
	 * <p>
	 * 移除该用户下 dataKey 在给定集合中的记录
	 * 
	 * @param data
	 *            dataKey 的取值集合
	 * @param dataKey
	 * @param accessId
	 */
	public void removes(List<String> data, String dataKey, String accessId) {
		// No keys, nothing to remove (an empty "in ()" list is not SQL).
		if (data.isEmpty()) {
			return;
		}
		// For keys [a, b] this builds " user_id = ? and type in (?,?," and then turns the last
		// comma into ")", with args [accessId, a, b].
		StringBuilder _where = new StringBuilder();
		List<Object> args = new ArrayList<Object>();
		_where.append(" ");
		_where.append("user_id");
		_where.append(eq);
		_where.append("?");
		args.add(accessId);
		_where.append(and);
		_where.append(dataKey);
		_where.append(" in (");
		for (String key : data) {
			_where.append("?");
			_where.append(",");
			args.add(String.valueOf(key));
		}
		// Replaces the trailing comma left by the loop with the closing parenthesis.
		_where.replace(_where.length() - 1, _where.length(), ")");
		From from = genFrom().where(_where.toString(), args.toArray());
		delete(from);
	}
	/**
	 * Deletes every row whose typeKey column is among the map's keys as strings, with no user
	 * filter.
	 */
	public void removes(Map<String, T> data,String typeKey) {
		Set<String> sum = data.keySet();
		StringBuilder _where = new StringBuilder();
		List<T> list = new ArrayList<T>();
		List<Object> args = new ArrayList<Object>();
		_where.append(" ");
		_where.append(typeKey);
		_where.append(" in (");
		for (Object key : sum) {
			_where.append("?");
			_where.append(",");
			args.add(String.valueOf(key));
			list.add(data.get(key));
		}
		_where.replace(_where.length() - 1, _where.length(), ")");
		From from = genFrom().where(_where.toString(), args.toArray());
		delete(from);
	}
	/**
	 * 根据对应的列值集合删除记录
	 * 
	 * @param keyValue
	 */
	public void removeFromColumn(Map<String, Object> keyValue) {
		// All pairs are joined with " and " as equality tests with bound arguments.
		List<Object> args = new ArrayList<Object>();
		From from = genFrom().where(moreEqClause(keyValue, args), args.toArray());
		delete(from);
	}
	
	/**
	 * in and more EQ
	 * <p>
	 * 暂时仅支持一种IN
	 * @param index
	 * @param sum
	 * @param keyV
	 */
	public void removesByMoreEqAndIn(String index, List<String> sum,Map<String, Object> keyV) {
		// Builds " index in (?,...) and  k1 = ? ..." with the args in the same order: the IN
		// values first, then the keyV values.
		StringBuilder _where = new StringBuilder();
		List<Object> args = new ArrayList<Object>();
		_where.append(" ");
		_where.append(index);
		_where.append(" in (");
		for (String key : sum) {
			_where.append("?");
			_where.append(",");
			args.add(String.valueOf(key));
		}
		_where.replace(_where.length() - 1, _where.length(), ")");
		_where.append(and);
		Set<String> set = keyV.keySet();
		for (String key : set) {
			_where.append(" ");
			_where.append(key);
			_where.append(eq);
			_where.append("?");
			args.add(keyV.get(key));
			_where.append(and);
		}
		// Each loop pass leaves a trailing " and ", and this removes the last one by its length.
		// If keyV is empty, it removes the " and " appended after the IN list.
		_where.delete(_where.length()-and.length(), _where.length());
		Log.e("DBModelDao", "_where "+_where.toString());
		From from = genFrom().where(_where.toString(), args.toArray());
		delete(from);
	}

	/**
	 * 根据F1 = x 条件查询数据。
	 * 
	 * @param field
	 * @param value
	 * @return
	 */
	public List<T> getModelsByOneEq(String field, Object value) {
		// The value is always bound in its String form.
		From from = genFrom().where(oneEqClause(field), String.valueOf(value));
		List<T> list = new ArrayList<T>();
		try {
			List<Model> res = from.execute();
			// Each row is cast to T without a check; the select targets clazz, so the rows are of
			// that class.
			if (res != null && res.size() != 0) {
				for (int i = 0; i < res.size(); i++) {
					list.add((T) res.get(i));
				}
			}
		} catch (SQLException e) {
		}
		return list;
	}
	
	/**
	 * 根据 more Eq条件查询数据。
	 * 
	 * @param keyValue
	 * @return
	 */
	public List<T> getModelsByMoreEq(Map<String, Object> keyValue) {
		// moreEqClause fills args in placeholder order, and they are then bound in that order.
		List<Object> args = new ArrayList<Object>();
		From from = genFrom().where(moreEqClause(keyValue, args), args.toArray());
		List<T> list = new ArrayList<T>();
		try {
			List<Model> res = from.execute();
			if (res != null && res.size() != 0) {
				for (int i = 0; i < res.size(); i++) {
					list.add((T) res.get(i));
				}
			}
		} catch (SQLException e) {
		}
		return list;
	}

	/**
	 * 创建表
	 */
	public void createTable() {
		// Runs an unfiltered select on the model's table and discards the result.
		From from = genFrom();
		from.execute();
	}

	/**
	 * 删除表所有数据
	 */
	public void removeAllData() {
		// Loads every row and deletes each one. Unlike delete, a SQLException is only logged here
		// and not rethrown.
		From from = genFrom();
		List<Model> res;
		try {
			res = from.execute();
			if (res != null) {
				int size = res.size();
				for (int i = 0; i < size; i++) {
					Log.e("DBModelDao", "remove " + res.get(i).toString());
					res.get(i).delete();
				}
			}
		} catch (SQLException e) {
			Log.e("DBModelDao", "removeAllData", e);
		}
	}

	/**
	 * Starting point of every query in this class. A subclass can override it to change the
	 * target.
	 */
	protected From genFrom() {
		return new Select().from(clazz);
	}

	protected void insert(List<T> list) {
		// Saves the rows in list order, each with its own save call.
		for (T t : list) {
			t.save();
			Log.e("DBModelDao", "save " + t.toString());
		}
	}

	/**
	 * Loads the matching rows and deletes each through Model.delete. A SQLException is logged and
	 * rethrown, so an enclosing transaction is not marked successful.
	 */
	protected void delete(From from) {
		List<Model> res;
		try {
			res = from.execute();
			if (res != null) {
				int size = res.size();
				for (int i = 0; i < size; i++) {
					Log.e("DBModelDao", "remove " + res.get(i).toString());
					res.get(i).delete();
				}
			}
		} catch (SQLException e) {
			Log.e("DBModelDao", "removeSomeOne", e);
			throw e;
		}
	}
	
    /**
     * Writes value1 straight into the text instead of binding it. For example, oneEq("id", "5")
     * gives " id = 5"; a string value goes in without quotes.
     */
    protected String oneEq(String key1,String value1){
		StringBuilder _where = new StringBuilder();
		_where.append(" ");
		_where.append(key1);
		_where.append(eq);
		_where.append(value1);
		return _where.toString();
	}

	/**
	 * Like moreEqClause, but each value goes into the text through its toString, e.g. {a: 1} gives
	 * " a = 1".
	 */
	protected String moreEq(Map<String, Object> keyValue) {
		StringBuilder _where = new StringBuilder();
		Set<String> set = keyValue.keySet();
		for (String key : set) {
			_where.append(" ");
			_where.append(key);
			_where.append(eq);
			_where.append(keyValue.get(key));
			_where.append(and);
		}
	
		_where.delete(_where.length()-and.length(), _where.length());
		return _where.toString();
	}

	/**
	 * Placeholder form: " key = ?". The caller supplies the matching argument.
	 */
	private String oneEqClause(String key) {
		return " " + key + eq + "?";
	}

	/**
	 * Appends one argument per key to the caller's args, in the same order as the placeholders.
	 * For example, {a: 1, b: 2} gives " a = ? and  b = ?" and adds [1, 2].
	 */
	private String moreEqClause(Map<String, Object> keyValue, List<Object> args) {
		StringBuilder _where = new StringBuilder();
		for (String key : keyValue.keySet()) {
			_where.append(oneEqClause(key));
			args.add(keyValue.get(key));
			_where.append(and);
		}
		_where.delete(_where.length()-and.length(), _where.length());
		return _where.toString();
	}
}
