/*
 * Caches exchange-rate entries in the DBFlow table behind ExchangeRateInformationBean, keyed in
 * practice by erif_name. newErif updates the rows with that name or inserts a new one, and
 * getAllErif lists all rows. Both rate values arrive as strings and are parsed to doubles before
 * storage.
 */
package com.fensazo.jizhangquannengwang.utils.sql;

import com.fensazo.jizhangquannengwang.bean.ExchangeRateInformationBean;
import com.fensazo.jizhangquannengwang.bean.ExchangeRateInformationBean_Table;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRateInformationUtils {


    public static boolean newErif(String erifName,String erifAbbreviation,String erifRenminbi,String erifToRenminbi) {
        try {

            // Any row with this name selects the update branch, which rewrites every row carrying
            // the name.
            List<ExchangeRateInformationBean> exchangeRateInformationBeans = SQLite.select()
                    .from(ExchangeRateInformationBean.class)
                    .where(ExchangeRateInformationBean_Table.erif_name.is(erifName))
                    .groupBy(NameAlias.of("erif_id"))
                    .queryList();

            if (exchangeRateInformationBeans != null && exchangeRateInformationBeans.size() > 0) {
                SQLite.update(ExchangeRateInformationBean.class)
                        .set(ExchangeRateInformationBean_Table.erif_abbreviation.eq(erifAbbreviation),
                                ExchangeRateInformationBean_Table.erif_renminbi.eq(Double.valueOf(erifRenminbi)),
                                ExchangeRateInformationBean_Table.erif_torenminbi.eq(Double.valueOf(erifToRenminbi)))
                        .where(ExchangeRateInformationBean_Table.erif_name.eq(erifName))
                        .execute();
            } else {
                ExchangeRateInformationBean exchangeRateInformationBean = new ExchangeRateInformationBean();
                exchangeRateInformationBean.setErif_name(erifName);
                exchangeRateInformationBean.setErif_abbreviation(erifAbbreviation);
                // The same parsing applies on insert, and it fails before save() is reached.
                exchangeRateInformationBean.setErif_renminbi(Double.valueOf(erifRenminbi));
                exchangeRateInformationBean.setErif_torenminbi(Double.valueOf(erifToRenminbi));
                exchangeRateInformationBean.save();
            }

            // True covers both the update path and the insert path.
            return true;
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }


    /**
     * 获取全部数据
     *
     * @return 数据集合
     */
    public static List<ExchangeRateInformationBean> getAllErif() {
        try {
            // No order is applied, so rows come back in the database's order, and an error returns
            // an empty list.
            return SQLite.select()
                    .from(ExchangeRateInformationBean.class)
                    .groupBy(NameAlias.of("erif_id"))
                    .queryList();
        } catch (Exception e) {
            e.getMessage();
            return new ArrayList<>();
        }
    }
}
