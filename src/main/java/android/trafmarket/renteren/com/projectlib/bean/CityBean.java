/*
 * Three-level region tree read from JSON, where a province holds its cities and each city holds
 * its districts. Field names match the JSON keys in the sample comments exactly, odd spellings
 * included, so renaming a field stops that key from mapping when the JSON is bound by field name.
 */
package android.trafmarket.renteren.com.projectlib.bean;

import java.util.List;

public class CityBean {

    /**
     * AdressCVOList : [{"CityId":1,"AdressDVOList":[{"DistrictId":1,"DistrictName":"东城区"},{"DistrictId":2,"DistrictName":"西城区"},{"DistrictId":3,"DistrictName":"朝阳区"},{"DistrictId":4,"DistrictName":"丰台区"},{"DistrictId":5,"DistrictName":"石景山区"},{"DistrictId":6,"DistrictName":"海淀区"},{"DistrictId":7,"DistrictName":"门头沟区"},{"DistrictId":8,"DistrictName":"房山区"},{"DistrictId":10,"DistrictName":"通州区"},{"DistrictId":11,"DistrictName":"顺义区"},{"DistrictId":12,"DistrictName":"昌平区"},{"DistrictId":13,"DistrictName":"大兴区"},{"DistrictId":14,"DistrictName":"怀柔区"},{"DistrictId":15,"DistrictName":"平谷区"},{"DistrictId":28,"DistrictName":"密云县"},{"DistrictId":29,"DistrictName":"延庆县"}],"CityName":"北京市"}]
     * ProviceId : 1
     * ProviceName : 北京市
     */

    public int ProviceId;
    public String ProviceName;
    /**
     * Cities of this province, each carrying its own district list.
     */
    public List<AdressCVOListBean> AdressCVOList;

    /**
     * One city entry with its id, its name and its districts.
     */
    public static class AdressCVOListBean {
        /**
         * CityId : 1
         * AdressDVOList : [{"DistrictId":1,"DistrictName":"东城区"},{"DistrictId":2,"DistrictName":"西城区"},{"DistrictId":3,"DistrictName":"朝阳区"},{"DistrictId":4,"DistrictName":"丰台区"},{"DistrictId":5,"DistrictName":"石景山区"},{"DistrictId":6,"DistrictName":"海淀区"},{"DistrictId":7,"DistrictName":"门头沟区"},{"DistrictId":8,"DistrictName":"房山区"},{"DistrictId":10,"DistrictName":"通州区"},{"DistrictId":11,"DistrictName":"顺义区"},{"DistrictId":12,"DistrictName":"昌平区"},{"DistrictId":13,"DistrictName":"大兴区"},{"DistrictId":14,"DistrictName":"怀柔区"},{"DistrictId":15,"DistrictName":"平谷区"},{"DistrictId":28,"DistrictName":"密云县"},{"DistrictId":29,"DistrictName":"延庆县"}]
         * CityName : 北京市
         */

        public int CityId;
        public String CityName;
        public List<AdressDVOListBean> AdressDVOList;

        /**
         * Leaf of the tree, holding a district id and name. Ids need not be contiguous: the sample
         * skips 9 and jumps from 15 to 28.
         */
        public static class AdressDVOListBean {
            /**
             * DistrictId : 1
             * DistrictName : 东城区
             */

            public int DistrictId;
            public String DistrictName;

        }
    }
}
