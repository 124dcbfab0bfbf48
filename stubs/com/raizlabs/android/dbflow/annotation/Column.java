// Stand-in for DBFlow 4's @Column annotation (the table adapters are written as source).
package com.raizlabs.android.dbflow.annotation;

public @interface Column {
}
