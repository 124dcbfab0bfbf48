// Stand-in for DBFlow 4's @PrimaryKey annotation (the table adapters are written as source).
package com.raizlabs.android.dbflow.annotation;

public @interface PrimaryKey {
    boolean autoincrement() default false;
}
