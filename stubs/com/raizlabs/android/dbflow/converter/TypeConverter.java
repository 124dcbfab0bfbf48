// Stand-in for DBFlow 4's TypeConverter: turns a model value into its column value and back.
package com.raizlabs.android.dbflow.converter;

public abstract class TypeConverter<DataClass, ModelClass> {

    public abstract DataClass getDBValue(ModelClass model);
}
