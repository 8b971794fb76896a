package com.example.youjia.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * 标签列表：按分组（title）列出子标签（labe_id、title），choose 是本地的选中状态。
 */
public class LabelEntity {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String title;
        private List<ChildEntity> child;

        public String getTitle() {
            return title;
        }

        public List<ChildEntity> getChild() {
            return child;
        }

        public static class ChildEntity implements Serializable {
            private int labe_id;
            private String title;
            private boolean choose;

            public int getLabe_id() {
                return labe_id;
            }

            public String getTitle() {
                return title;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }
        }
    }
}
