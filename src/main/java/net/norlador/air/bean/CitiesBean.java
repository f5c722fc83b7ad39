/*
 * The city choice list cached under "city_choice": groups of addresses, one group per initial
 * letter.
 */
package net.norlador.air.bean;

import java.io.Serializable;
import java.util.List;

public class CitiesBean implements Serializable {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        /**
         * Initial letter of the group, such as "A"; "@" and "#" sort first and last.
         */
        private String alifName;
        private List<AddressListBean> addressList;

        public String getAlifName() {
            return alifName;
        }

        public void setAlifName(String alifName) {
            this.alifName = alifName;
        }

        public List<AddressListBean> getAddressList() {
            return addressList;
        }

        public void setAddressList(List<AddressListBean> addressList) {
            this.addressList = addressList;
        }
    }
}
