package com.obsadex.android.artemis.frame.loader.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the selection, its arguments and the sort order of a loader. Conditions are joined with
 * AND; those between startOr() and endOr() are joined with OR and grouped in parentheses.
 */
public class ProviderCriteria {

    private final StringBuilder mWhere = new StringBuilder();
    private final List<String> mParams = new ArrayList<String>();
    private final StringBuilder mOrder = new StringBuilder();
    private boolean mInOr;
    private boolean mOrEmpty;

    public ProviderCriteria() {
    }

    public ProviderCriteria(String column, String value) {
        addEq(column, value);
    }

    public ProviderCriteria(String column, long value) {
        addEq(column, value);
    }

    public ProviderCriteria addEq(String column, String value) {
        return add(column + " = ?", value);
    }

    public ProviderCriteria addEq(String column, long value) {
        return add(column + " = ?", String.valueOf(value));
    }

    /**
     * column &gt; value, or column &gt;= value when orEqual.
     */
    public ProviderCriteria addGt(String column, long value, boolean orEqual) {
        return add(column + (orEqual ? " >= ?" : " > ?"), String.valueOf(value));
    }

    public ProviderCriteria addSortOrder(String column, boolean ascending) {
        if (mOrder.length() > 0) {
            mOrder.append(", ");
        }
        mOrder.append(column).append(ascending ? " ASC" : " DESC");
        return this;
    }

    public ProviderCriteria startOr() {
        if (mWhere.length() > 0) {
            mWhere.append(" AND ");
        }
        mWhere.append('(');
        mInOr = true;
        mOrEmpty = true;
        return this;
    }

    public ProviderCriteria endOr() {
        if (mOrEmpty) {
            mWhere.append("1");
        }
        mWhere.append(')');
        mInOr = false;
        return this;
    }

    private ProviderCriteria add(String clause, String param) {
        if (mInOr) {
            if (!mOrEmpty) {
                mWhere.append(" OR ");
            }
            mOrEmpty = false;
        } else if (mWhere.length() > 0) {
            mWhere.append(" AND ");
        }
        mWhere.append(clause);
        mParams.add(param);
        return this;
    }

    /** The selection without "where"; null when there is no condition. */
    public String getWhereClause() {
        return mWhere.length() == 0 ? null : mWhere.toString();
    }

    public String[] getWhereParams() {
        return mParams.isEmpty() ? null : mParams.toArray(new String[mParams.size()]);
    }

    /** The sort order without "order by"; null when none was added. */
    public String getOrderClause() {
        return mOrder.length() == 0 ? null : mOrder.toString();
    }
}
