package com.example.ydlm.ydbirdy.enity;

import java.io.Serializable;
import java.util.List;

/**
 * Tracking reply of the ApiService path, in the lower-case code/msg/data form (code 2000 is
 * success). Serializable with its nested classes, as it travels as an Intent extra.
 */
public class CourierDetailsBean implements Serializable {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Tracking lines in the order the server gives them.
         */
        private List<CourierInfoBean> courierInfo;

        public List<CourierInfoBean> getCourierInfo() {
            return courierInfo;
        }

        public void setCourierInfo(List<CourierInfoBean> courierInfo) {
            this.courierInfo = courierInfo;
        }

        public static class CourierInfoBean implements Serializable {

            private String acceptTime;
            private String acceptStation;

            public String getAcceptTime() {
                return acceptTime;
            }

            public void setAcceptTime(String acceptTime) {
                this.acceptTime = acceptTime;
            }

            public String getAcceptStation() {
                return acceptStation;
            }

            public void setAcceptStation(String acceptStation) {
                this.acceptStation = acceptStation;
            }
        }
    }
}
