// Stand-in for DBFlow 4's SQLOperator: a condition or assignment that writes itself as SQL with ? parameters.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
