/*
 * Drives the shop manager's revenue statistics screen: a campus picker, a shop picker,
 * day/month/year buttons, a seven-point line chart and a paged list whose rows open a detail
 * popup. Every request goes through HttpClient with this fragment as callback, and the numeric
 * request type picks the branch in dataBack: 1 is statistics, 2 is the campus list, 3 is row
 * detail and 4 is the shop list. The fields areaId, shopId, type and page hold the current query,
 * and each request reads them. Selectors and refresh gestures change these fields and then request
 * again.
 */
package com.talmefen.adminer.view.manager.fragment;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.google.gson.reflect.TypeToken;
import com.talmefen.adminer.R;
import com.talmefen.adminer.mode.bean.ManagerArea;
import com.talmefen.adminer.mode.bean.ManagerShopBean;
import com.talmefen.adminer.mode.bean.ManagerStatistics;
import com.talmefen.adminer.mode.bean.StatisticalListBean;
import com.talmefen.adminer.mode.bean.StatisticsBody;
import com.talmefen.adminer.mode.utils.LineChartManager;
import com.talmefen.adminer.mode.utils.MyGsonUtil;
import com.talmefen.adminer.mode.utils.MyTimeUtil;
import com.talmefen.adminer.mode.utils.PickerViewUtil;
import com.talmefen.adminer.mode.utils.Tools;
import com.talmefen.adminer.presenter.net.HttpClient;
import com.talmefen.adminer.view.common.fragment.BaseFragment;
import com.talmefen.adminer.view.common.pupupWindow.StatisticsInfoPopupWindow;
import com.talmefen.adminer.view.manager.adapter.ManagerStatisticsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 店长-营收统计Fragment
 */
public class ManagerMoneyFragment extends BaseFragment implements ManagerStatisticsAdapter.AdapterListener {
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.re)
    RelativeLayout re;
    /**
     * Filled by the campus list response: kept items only, plus a leading entry with area_id 0
     * when any are kept, so picker positions index it directly.
     */
    private List<ManagerArea> schoolList;//校区列表
    /**
     * Stays null until a shop list arrives, and is set back to null when the all-campus entry is
     * chosen; the shop picker treats null as "choose a campus first".
     */
    private List<ManagerShopBean> shopBeanList;//店铺列表
    /**
     * Picker positions last chosen for campus and shop, passed back to the picker as its initial
     * selection.
     */
    private int index = 0;
    private int shopIndex = 0;
    /**
     * Page of the statistics list. It is reset to 1 by every new query and by pull-to-refresh, and
     * raised by load-more; page 1 replaces the list and later pages append to it.
     */
    private int page=1;
    private int areaId;//校区Id
    private int shopId;//店铺Id
    /**
     * Statistics granularity sent with each request: "date", "month" or "year", set by the three
     * buttons.
     */
    private String type = "date";
    /**
     * Saved by itemClick so the detail response (type 3), which arrives later, can hand the same
     * date to the popup.
     */
    private String format_date;//查询详细历史数据用
    private ManagerStatisticsAdapter statisticsAdapter;
    private List<StatisticalListBean> beanList;

    @Override
    protected int getLayout() {
        return R.layout.activity_manager_statistics_data;
    }

    @Override
    public void initView() {
        re.setVisibility(View.VISIBLE);
        beanList = new ArrayList<>();
        schoolList = new ArrayList<>();
        statisticsAdapter = new ManagerStatisticsAdapter(getContext(), beanList);
        statisticsAdapter.setAdapterListener(this);
        lvData.setAdapter(statisticsAdapter);
        // The no-data layout is what Tools.showLoading falls back to when the list ends up empty.
        loading.setEmpty(R.layout.no_data_layout);
    }

    @Override
    public void initData() {
        // Both first requests wait one second after initData. The campus list uses type 2. The
        // statistics request starts with areaId and shopId at 0 and day granularity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //初始化校区列表数据
                HttpClient.getInstance(getContext()).managerAreaList(ManagerMoneyFragment.this, 2);
                //初始化默认营收统计数据
                type = "date";
                page = 1;
                requestStatisticsData(true);
            }
        }, 1000);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Hooks the refresh layout to the base class, which calls back onXRefresh and onXLoadMore
        // below.
        XRefreshAddListener(refresh);

    }

    @OnClick({R.id.rl_area, R.id.rl_shop, R.id.rbt_by_day, R.id.rbt_by_month, R.id.rbt_by_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //校区
            case R.id.rl_area:
                if (schoolList == null)
                    return;
                List<String> list = new ArrayList<>();
                for (int i = 0; i < schoolList.size(); i++) {
                    list.add(schoolList.get(i).getAddress());
                }
                // The trailing 1 comes back as the type argument of optionsBack, telling the
                // campus pick (case 1) from the shop pick (case 2).
                PickerViewUtil.showOptionsList("选择区域", list, getActivity(), this, index, 1);
                break;
            //店铺
            case R.id.rl_shop:
                if (shopBeanList == null) {
                    showInfo("请先选择校区");
                    return;
                }
                // After a shop list has loaded, an empty result means the campus has no shops:
                // only a toast, no picker.
                if (shopBeanList.size() < 1) {
                    showInfo("该校区暂无店铺");
                } else {
                    List<String> list1 = new ArrayList<>();
                    for (int i = 0; i < shopBeanList.size(); i++) {
                        list1.add(shopBeanList.get(i).getShop_name());
                    }
                    PickerViewUtil.showOptionsList("选择店铺", list1, getActivity(), this, shopIndex, 2);
                }
                break;
            //日
            case R.id.rbt_by_day:
                type = "date";
                page = 1;
                // Each granularity button resets to page 1 and shows the loading view before
                // requesting again.
                requestStatisticsData(true);
                break;
            //月
            case R.id.rbt_by_month:
                type = "month";
                page = 1;
                requestStatisticsData(true);
                break;
            //年
            case R.id.rbt_by_year:
                type = "year";
                page = 1;
                requestStatisticsData(true);
                break;
        }
    }

    @Override
    public void onXRefresh() {
        super.onXRefresh();
        // Refresh and load-more pass false, so the refresh header, not the loading layout, shows
        // progress. finishBack ends it.
        page=1;
        requestStatisticsData(false);
    }

    @Override
    public void onXLoadMore() {
        super.onXLoadMore();
        // Example: after the first page, a pull-up asks for page 2, and the response is appended
        // because page is no longer 1.
        page++;
        requestStatisticsData(false);
    }

    /**
     * 请求营收数据
     */
    private void requestStatisticsData(boolean isShowLoading) {
        if (isShowLoading)
            loading.showLoading();
        // The response comes back through the three-argument dataBack with request type 1.
        HttpClient.getInstance(getContext()).managerStatistics(areaId, shopId, type, page, this, 1);
    }

    /**
     * 请求店铺列表
     */
    private void requestShopList() {
        // The result arrives as request type 4, which rebuilds shopBeanList and resets shopId.
        HttpClient.getInstance(getContext()).managerGetShopListByAreaId(areaId,1000,1, this, 4);
    }

    @Override
    public void itemClick(StatisticalListBean item, String statisticsType, String format_date) {
        this.format_date = format_date;
        // Uses the adapter-supplied statistics type for this row rather than the fragment's type
        // field; the answer comes back as request type 3.
        HttpClient.getInstance(getContext()).getManagerStatisticsInfo(areaId, shopId, statisticsType, format_date, this, 3);
    }

    @Override
    public void dataBack(Object data, int requestType) {
        super.dataBack(data, requestType);
        switch (requestType) {
            //获取校区列表
            case 2:
                List<ManagerArea> dataList = MyGsonUtil.getBeanListByJson(data, new TypeToken<List<ManagerArea>>() {
                });
                if (dataList == null) {
                    return;
                }
                schoolList.clear();
                for (ManagerArea item : dataList) {
                    // Only campus entries whose type is 0 are offered in the picker.
                    if (item.getType() == 0) {
                        schoolList.add(item);
                    }
                }
                //显示全部校区选项
                if (schoolList.size() > 0) {
                    ManagerArea bean = new ManagerArea();
                    bean.setArea_id(0);
                    bean.setAddress("全部校区");
                    schoolList.add(0, bean);
                    tvSchoolName.setText("全部校区");
                }
                break;
            //获取营收详细数据
            case 3:
                List<StatisticsBody> infoList = MyGsonUtil.getBeanListByJson(data, new TypeToken<List<StatisticsBody>>() {
                });
                // A new popup is built for each detail response and anchored to the bottom of the
                // root layout.
                StatisticsInfoPopupWindow infoPopupWindow = new StatisticsInfoPopupWindow(getActivity());
                infoPopupWindow.setDataBean(infoList, format_date);
                infoPopupWindow.showAtLocation(llRoot, Gravity.BOTTOM, 0, 0);
                break;
            case 4:
                //获取校区店铺列表成功
                shopBeanList=MyGsonUtil.getBeanListByData(data, new TypeToken<List<ManagerShopBean>>() {});
                // A missing list is treated as empty, so the shop label reads "暂无店铺" and the shop
                // picker reports no shops.
                if (shopBeanList == null)
                    shopBeanList=new ArrayList<>();
                shopId = 0;
                tvShopName.setText(shopBeanList.size() > 0 ? "全部店铺" : "暂无店铺");
                if (shopBeanList.size() > 0) {
                    ManagerShopBean bean = new ManagerShopBean();
                    bean.setShop_id(0);
                    bean.setShop_name("全部店铺");
                    // Prepended after the size check, so a campus with shops gets position 0
                    // meaning shop 0, while an empty campus stays empty.
                    shopBeanList.add(0, bean);
                }
                break;
        }

    }

    @Override
    public void dataBack(Object data, int requestType, Object tag) {
        super.dataBack(data, requestType, tag);
        if (requestType == 1) {
            // The chart is redrawn from every statistics response, including load-more pages.
            ManagerStatistics bean = MyGsonUtil.getBeanByJson(data, ManagerStatistics.class);
            //初始化(多个数据折线表)
            initLineChart(bean.getStatistical_chart());
            if(page==1){
                beanList.clear();
            }
            List<StatisticalListBean> listBeans=MyGsonUtil.getBeanListByJson(bean.getStatistical_list().getData(),new TypeToken<List<StatisticalListBean>>(){});
            // The new page is appended to the adapter's backing list before the adapter is
            // notified.
            beanList.addAll(listBeans);
            statisticsAdapter.notifyDataSetChanged();
            // The tag returned with the response is handed to the adapter as a string type.
            statisticsAdapter.setType((String) tag);
            //隐藏加载动画
            Tools.showLoading(loading,beanList.size()>0);
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        XRefreshComplete(refresh);
    }

    @Override
    public void optionsBack(String title, int position, int type) {
        super.optionsBack(title, position);
        // Any new pick starts the list over at page 1.
        page=1;
        switch (type) {
            case 1:
                index = position;
                tvSchoolName.setText(schoolList.get(position).getAddress());
                areaId = schoolList.get(position).getArea_id();
                // Area 0 is the "all campuses" entry. Shops are cleared to null so the shop picker
                // asks for a campus again, and only statistics are requested.
                if(areaId==0){
                    shopId = 0;
                    requestStatisticsData(true);
                    shopBeanList=null;
                    tvShopName.setText("全部店铺");
                    shopIndex=position;
                }else{
                    //重新获取该校区店铺集合
                    // The old campus's shop is no shop of this one, so statistics go out for all its shops.
                    shopId = 0;
                    requestStatisticsData(true);
                    requestShopList();
                }
                break;
            case 2:
                shopIndex = position;
                tvShopName.setText(shopBeanList.get(position).getShop_name());
                // Position 0 after a shop list load is the prepended entry with shop_id 0.
                shopId = shopBeanList.get(position).getShop_id();
                requestStatisticsData(true);
                break;
        }
    }

    /**
     * 初始化折线图表(多个数据)
     */
    private void initLineChart(List<ManagerStatistics.StatisticalChartBean> listBean) {
        // The chart always plots exactly seven points. A response with fewer than seven entries
        // returns early and leaves the previous chart as it was, and with more than seven only the
        // first seven are used.
        float[] moneyArr = new float[7];
        if(listBean.size()<moneyArr.length)
            return;
        for (int i = 0; i < moneyArr.length; i++) {
            moneyArr[i] = (float) listBean.get(i).getTotal_amount();
        }
        List<String> text = new ArrayList<>();
        for (int i = 0; i < moneyArr.length; i++) {
            String time = listBean.get(i).getDay();
            // Each point's day string is parsed and relabelled as month and day for the x axis.
            text.add(MyTimeUtil.getMMDD(MyTimeUtil.getYYMMDDLByString(time)));
        }
        //初始化单个折线表
        LineChartManager.setLineName("七日营收");
        LineData lineData = LineChartManager.initSingleLineChart(getActivity(), moneyArr.length, text, moneyArr);
        // The chart's name is set through LineChartManager before the data is built, so the label
        // applies to this line.
        LineChartManager.initDataStyle(lineChart, lineData);
    }


}
