/*
 * Stand-in for com.lljjcoder.citypickerview.widget.CityPicker (crazyandcoder's CityPickerView, not
 * served by any registry here): a dialog with three columns of radio buttons (province, city, district,
 * each column following the choice to its left) from the small list in CityData. It starts at the
 * builder's province / city / district when the list has them, else at the first entries. Confirm
 * ("确定") reports province, city, district (district "" when only province and city are shown) to
 * onSelected; cancel ("取消") calls onCancel.
 */
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityPicker {

    private final Context context;
    private final String title;
    private final int textSize;
    private final int textColor;
    private final String titleBackgroundColor;
    private final String titleTextColor;
    private final String confirmTextColor;
    private final String cancelTextColor;
    private final boolean onlyShowProvinceAndCity;
    private String province;
    private String city;
    private String district;
    private OnCityItemClickListener listener;

    private RadioGroup provinceGroup;
    private RadioGroup cityGroup;
    private RadioGroup districtGroup;

    private CityPicker(Builder builder) {
        context = builder.context;
        title = builder.title;
        textSize = builder.textSize;
        textColor = builder.textColor;
        titleBackgroundColor = builder.titleBackgroundColor;
        titleTextColor = builder.titleTextColor;
        confirmTextColor = builder.confirmTextColor;
        cancelTextColor = builder.cancelTextColor;
        onlyShowProvinceAndCity = builder.onlyShowProvinceAndCity;
        province = builder.province;
        city = builder.city;
        district = builder.district;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor(titleBackgroundColor));
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setTextColor(Color.parseColor(cancelTextColor));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.parseColor(titleTextColor));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setGravity(Gravity.CENTER);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setTextColor(Color.parseColor(confirmTextColor));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelected(province, city, onlyShowProvinceAndCity ? "" : district);
                }
            }
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout columns = new LinearLayout(context);
        provinceGroup = column(columns);
        cityGroup = column(columns);
        districtGroup = onlyShowProvinceAndCity ? null : column(columns);
        root.addView(columns, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        List<String> provinces = new ArrayList<>();
        for (String[] row : CityData.AREAS) {
            provinces.add(row[0]);
        }
        province = fill(provinceGroup, provinces, province, new Chosen() {
            @Override
            public void chosen(String name) {
                province = name;
                showCities();
            }
        });
        showCities();

        dialog.setContentView(root);
        dialog.show();
    }

    private RadioGroup column(LinearLayout columns) {
        ScrollView scroll = new ScrollView(context);
        RadioGroup group = new RadioGroup(context);
        scroll.addView(group);
        columns.addView(scroll, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return group;
    }

    private String[] provinceRow() {
        for (String[] row : CityData.AREAS) {
            if (row[0].equals(province)) {
                return row;
            }
        }
        return CityData.AREAS[0];
    }

    private void showCities() {
        String[] row = provinceRow();
        List<String> cities = new ArrayList<>();
        for (int i = 1; i < row.length; i++) {
            cities.add(row[i].substring(0, row[i].indexOf(':')));
        }
        city = fill(cityGroup, cities, city, new Chosen() {
            @Override
            public void chosen(String name) {
                city = name;
                showDistricts();
            }
        });
        showDistricts();
    }

    private void showDistricts() {
        if (districtGroup == null) {
            return;
        }
        String[] row = provinceRow();
        List<String> districts = new ArrayList<>();
        for (int i = 1; i < row.length; i++) {
            if (row[i].startsWith(city + ":")) {
                districts.addAll(Arrays.asList(row[i].substring(row[i].indexOf(':') + 1).split(",")));
            }
        }
        district = fill(districtGroup, districts, district, new Chosen() {
            @Override
            public void chosen(String name) {
                district = name;
            }
        });
    }

    /** Fills a column; returns the entry checked at the start (current if present, else the first). */
    private String fill(RadioGroup group, List<String> names, String current, final Chosen chosen) {
        group.setOnCheckedChangeListener(null);
        group.removeAllViews();
        String start = names.contains(current) ? current : (names.isEmpty() ? "" : names.get(0));
        for (final String name : names) {
            RadioButton button = new RadioButton(context);
            button.setId(View.generateViewId());
            button.setText(name);
            button.setTextColor(textColor);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, Math.max(12, textSize - 4));
            group.addView(button);
            if (name.equals(start)) {
                group.check(button.getId());
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chosen.chosen(name);
                }
            });
        }
        return start;
    }

    private interface Chosen {
        void chosen(String name);
    }

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private String title = "选择地区";
        private String titleBackgroundColor = "#E9E9E9";
        private String titleTextColor = "#000000";
        private String confirmTextColor = "#0000FF";
        private String cancelTextColor = "#000000";
        private String province = "";
        private String city = "";
        private String district = "";
        private int textColor = Color.BLACK;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder backgroundPop(int backgroundPop) {
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            this.titleBackgroundColor = color;
            return this;
        }

        public Builder titleTextColor(String color) {
            this.titleTextColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            this.confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder visibleItemsCount(int visibleItems) {
            return this;
        }

        public Builder itemPadding(int itemPadding) {
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean flag) {
            this.onlyShowProvinceAndCity = flag;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
