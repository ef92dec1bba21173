/*
 * Lets the user drill down a three-level area picker (nationwide, province, city) shown in a
 * three-column grid, and reports the choice over EventBus. selectLevel is the shared state: clicks
 * advance it, back navigation lowers it, and showAreas reads it when a response arrives to decide
 * which synthetic whole-area item goes first. Each click fetches the next level through
 * GetAdressPresenter, whose results come back through presenterView, and each pick also posts an
 * event. The screen finishes once a district or one of the whole-area items is chosen.
 */
package com.melravan.driverapp.functionmodel.selectadress;

import android.view.KeyEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.base.BaseView;
import com.melravan.driverapp.bean.own.EventBusSendDataBean;
import com.melravan.driverapp.bean.own.GetAdressRespBean;
import com.melravan.driverapp.customview.customview.RecycleGridDivider;
import com.melravan.driverapp.networkrequest.HttpNetException;
import com.melravan.driverapp.networkrequest.NetObserver;
import com.melravan.driverapp.presenter.GetAdressPresenter;
import com.melravan.driverapp.utils.ErrorUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActivitySelectAdress extends BaseVerticalActivity
{
    @BindView(R.id.activity_selectadress_rclv)
    public RecyclerView rclv;
    
    public GetAdressPresenter presenter;
    public AdapterActivitySelectAdress adapter;
    /**
     * Id whose children the next load requests; "0" means the top list. After a level-1 pick it is
     * the province id, which goUpOneLevel reloads from level 3.
     */
    public String selectedAreaId = "0";//被选中地区ID
    public int selectLevel = 1;// 当前选择层级 1：全国 2：省 3：市
    /**
     * Province name after a level-1 pick, used as the title when going back from level 3.
     */
    public String selectedAreaName = "";//被选中地区名称
    /**
     * Name sent for the whole-area items: postSelectionResult sends this instead of "全省" or "全市".
     */
    public String parentAreaName = "";//被选中地区的上级名称
    /**
     * Looks the item up by position and passes it to onAreaClicked, which ignores an empty item.
     */
    public BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> {
        Object o = adapter.getItem(position);
        onAreaClicked(o, position);
    };
    
    /**
     * 点击事件
     */
    @OnClick(R.id.layout_common_title_cl_back)
    public void onViewClicked()
    {
        goUpOneLevel();
    }
    
    /**
     * Steps back one level. At level 1 the screen closes, at level 2 the top list is reloaded, and
     * at level 3 the cities of the province in selectedAreaId are reloaded under its name.
     */
    private void goUpOneLevel()
    {
        switch(selectLevel)
        {
            case 1:
                ActivityUtils.finishActivity(ActivitySelectAdress.class);
                break;
            case 2:// 返回全国列表
                setCenterTitle("选择地址");
                selectLevel = 1;
                loadAreas("0");
                break;
            case 3:// 返回省级列表
                setCenterTitle(selectedAreaName);
                selectLevel = 2;
                loadAreas(selectedAreaId);
                break;
        }
    }
    
    /**
     * 默认最上级选择地址
     */
    @Override
    public void initView()
    {
        //初始化P
        presenter = new GetAdressPresenter();
        // presenterView is a field initialised along with the instance, so it already exists when
        // this runs.
        presenter.setView(presenterView);
        
        //默认最上级选择地址
        selectedAreaId = "0";
    }
    
    /**
     * 初始化数据
     */
    @Override
    public void initData()
    {
        // Views are bound here, so rclv is usable only from this point on.
        ButterKnife.bind(this);// 行为注册
        
        // 每行三列的网格布局
        rclv.setLayoutManager(new GridLayoutManager(ActivitySelectAdress.this, 3));
        //构造 地址适配器
        adapter = new AdapterActivitySelectAdress(R.layout.adapter_activityselectadress_item, null);
        
        // 设置设置间距
        RecycleGridDivider gridDivider = new RecycleGridDivider(ConvertUtils.dp2px(12));
        rclv.addItemDecoration(gridDivider);
        
        rclv.setAdapter(adapter);
        
        //选择地址  item点击事件
        adapter.setOnItemClickListener(itemClickListener);
        
        setCenterTitle("选择地址");
        
        setBackTitle(true, "");
    }
    
    /**
     * 返回键
     */
    @Override
    public void onBackClick()
    {
        goUpOneLevel();
    }
    
    /**
     * 物理返回键点击事件
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Hardware back is consumed and steps up a level instead of closing the screen; returning
        // true stops the default handling.
        if(keyCode==KeyEvent.KEYCODE_BACK)
        {
            goUpOneLevel();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    /**
     * 初始化数据(数据加载接口)
     */
    @Override
    public void loadData()
    {
        // Requests the children of selectedAreaId, which stays "0" until a province is picked, so
        // a fresh screen gets the top-level list.
        loadAreas(selectedAreaId);
    }
    
    /**
     * 界面销毁的时候解绑P
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if(presenter!=null)
        {
            presenter.detachView();
        }
    }
    
    /**
     * 加载默认数据 首次加载传值 "0"
     *
     * @param parentAreaId
     */
    private void loadAreas(String parentAreaId)
    {
        //判断用户登录与否
        if(!checkLogin(true))
        {
            // Without a login no request is sent, and the grid keeps its current contents.
            return;
        }
        presenter.getAdressList(parentAreaId);
    }
    
    /**
     * P通用返回类
     */
    public BaseView presenterView = new BaseView()
    {
        @Override
        public void onSuccess(String tag, Object data)
        {
            // Only the address list response is handled; other request tags are ignored.
            if(tag.equals(presenter.getAdressListKey))//获取地址
            {
                notifyAreaData(data);
            }
        }
        
        @Override
        public void onFailure(String tag, String message)
        {
            ActivitySelectAdress.this.showToast(message);
        }
        
        @Override
        public void onError(String tag, NetObserver.Error error)
        {
            // 判断登录是否过期 过期则立刻登出
            if(error.code==HttpNetException.UNAUTHORIZED)
            {
                // An expired login is handled globally, and no toast is shown.
                ErrorUtils.handleLoginExpired();
                return;
            }
            
            String showError = "";
            if(error.code==HttpNetException.SERVER_MESSAGE)
            {
                showError = error.message;
            }
            else
            {
                // Other errors show the code directly followed by the message, with no separator.
                showError = error.code+error.message;
            }
            ActivitySelectAdress.this.showToast(showError);
        }
        
        @Override
        public void onMessage(String tag, String message)
        {
            ActivitySelectAdress.this.showToast(message);
        }
    };
    
    /**
     * 刷新数据
     *
     * @param areas
     */
    private void notifyAreaData(Object areas)
    {
        ActivitySelectAdress.this.showAreas(areas);
    }
    
    /**
     * 地址 item点击事件处理
     *
     * @param item
     * @param position
     */
    private void onAreaClicked(Object item, int position)
    {
        //值为空 不处理
        if(ObjectUtils.isEmpty(item))
        {
            return;
        }
        // Clicks only come from this adapter, whose items are all ListBean.
        GetAdressRespBean.QueryResultBean.ListBean areasBean = (GetAdressRespBean.QueryResultBean.ListBean)item;
        adapter.highlightPosition(rclv, position);
        
        switch(selectLevel)
        {
            // Level 1: 全国 is a final choice, and postSelectionResult closes the screen for it. A
            // province records its id and names, requests its cities, and still posts itself as an
            // interim result. selectLevel is raised first so that the city response is laid out as
            // level 2.
            case 1:
                //点击后封装数据发送给上个界面接受
                selectLevel = 2;
                
                if(areasBean.getAreaName().equals("全国"))
                {
                    areasBean.setAreaName("全国");
                    areasBean.setAreaLevel(1);
                    areasBean.setId("0");
                    selectedAreaId = "0";
                    selectedAreaName = "全国";
                    parentAreaName = "全国";
                }
                else
                {
                    selectedAreaId = areasBean.getId();//选中地址ID
                    selectedAreaName = areasBean.getAreaName();
                    parentAreaName = areasBean.getParentName();
                    loadAreas(areasBean.getId());
                }
                postSelectionResult(areasBean);
                break;
            
            // Level 2: 全省 stands for the whole province, so its id becomes the province id and its
            // level is rewritten from 2 to 1 before posting, which closes the screen. A city loads
            // its districts; selectLevel becomes 3 only after posting, so this interim post does
            // not close the screen.
            case 2:
                if(areasBean.getAreaName().equals("全省"))
                {
                    areasBean.setAreaName("全省");
                    areasBean.setAreaLevel(1);
                    areasBean.setId(areasBean.getParentId());
                    selectedAreaId = areasBean.getParentId();
                    selectedAreaName = areasBean.getParentName();
                    parentAreaName = areasBean.getParentName();
                }
                else
                {
                    //加载该省下的城市
                    // selectedAreaId keeps the province chosen at level 1, for going back to level 2.
                    parentAreaName = areasBean.getParentName();
                    loadAreas(areasBean.getId());
                }
                postSelectionResult(areasBean);
                selectLevel = 3;
                break;
            
            // Level 3: 全市 is posted with its level rewritten from 3 to 2 and its id unchanged,
            // while a district is posted as is. Either way selectLevel is 3, so
            // postSelectionResult closes the screen.
            case 3://默认有三级
                //最后一级地址（最小级别）
                if(areasBean.getAreaName().equals("全市"))
                {
                    areasBean.setAreaName("全市");
                    areasBean.setAreaLevel(2);
                    areasBean.setId(areasBean.getId());
                    selectedAreaId = areasBean.getId();
                    selectedAreaName = areasBean.getAreaName();
                    parentAreaName = areasBean.getParentName();
                }
                else
                {
                    selectedAreaId = areasBean.getId();
                    parentAreaName = areasBean.getParentName();
                }
                postSelectionResult(areasBean);
                break;
        }
    }
    
    /**
     * 打包数据用eventbus 发送给接收界面
     *
     * @param areasBean
     */
    private void postSelectionResult(GetAdressRespBean.QueryResultBean.ListBean areasBean)
    {
        // Every pick, interim or final, goes out on the default EventBus with type
        // EVENTBUSTYPE_ADRESS, the bean's id and its level.
        EventBusSendDataBean eventBusSendDataBean = new EventBusSendDataBean();
        eventBusSendDataBean.setEventBusType("EVENTBUSTYPE_ADRESS");
        
        // Whole-area items send the name of the area they cover; for example, 全市 sends the city
        // name held in parentAreaName. Any other item sends its own name, which also becomes the
        // title.
        String areaName = "";
        if("全国".equals(areasBean.getAreaName()))
        {
            areaName = "全国";
        }
        else if("全省".equals(areasBean.getAreaName()))
        {
            areaName = parentAreaName;
        }
        else if("全市".equals(areasBean.getAreaName()))
        {
            areaName = parentAreaName;
        }
        else
        {
            areaName = areasBean.getAreaName();
        }
        setCenterTitle(areaName);
        eventBusSendDataBean.setAdress(areaName);
        eventBusSendDataBean.setAdressId(areasBean.getId());
        eventBusSendDataBean.setAreaLevel(areasBean.getAreaLevel());
        EventBus.getDefault().post(eventBusSendDataBean);
        
        // The screen closes on a level-3 pick or on any whole-area item, while province and city
        // picks keep it open for the next level.
        if(3==selectLevel||"全国".equals(areasBean.getAreaName())||"全省".equals(areasBean.getAreaName())||"全市".equals(areasBean.getAreaName()))
        {
            ActivityUtils.finishActivity(this);
        }
    }
    
    /**
     * 显示地址列表
     *
     * @param tag
     */
    private void showAreas(Object tag)
    {
        // ObjectUtils.isEmpty is true for null and for an empty list, so the get(0) calls below
        // always have an element. An empty response clears the backing list and leaves the level
        // unchanged.
        if(ObjectUtils.isEmpty(tag))
        {
            if(adapter.getData().size()>0)
            {
                adapter.getData().clear();
            }
            return;
        }
        
        // Relies on the presenter delivering a list of ListBean for the address tag.
        List<GetAdressRespBean.QueryResultBean.ListBean> listBeanList = (List<GetAdressRespBean.QueryResultBean.ListBean>)tag;
        List<GetAdressRespBean.QueryResultBean.ListBean> areasBeans = new ArrayList<>();
        // The layout follows selectLevel at the moment the response arrives, which the click
        // handler has already advanced.
        int responseLevel = selectLevel;
        switch(responseLevel)
        {
            // Top list: a synthetic 全国 item with id "0" goes first, followed by a copy of each
            // returned area.
            case 1:
                selectLevel = 1;
                
                //第一个item 全国
                GetAdressRespBean.QueryResultBean.ListBean itemOne = new GetAdressRespBean.QueryResultBean.ListBean();
                itemOne.setAreaName("全国");
                itemOne.setAreaLevel(1);
                itemOne.setId("0");
                itemOne.setParentId("0");
                itemOne.setParentName("全国");//传回上个界面的名字
                areasBeans.add(itemOne);
                
                for(int i = 0; i<listBeanList.size(); i++)
                {
                    GetAdressRespBean.QueryResultBean.ListBean item = listBeanList.get(i);
                    
                    GetAdressRespBean.QueryResultBean.ListBean listBean = new GetAdressRespBean.QueryResultBean.ListBean();
                    listBean.setAreaName(item.getAreaName());
                    listBean.setId(item.getId());
                    listBean.setAreaLevel(item.getAreaLevel());
                    listBean.setParentId(item.getParentId());
                    listBean.setParentName(item.getParentName());//传回上个界面的名字
                    areasBeans.add(listBean);
                }
                break;
            case 2:
                // Province's cities: 全省 carries selectedAreaId, the province id, and takes its
                // name from the first city's parent name.
                GetAdressRespBean.QueryResultBean.ListBean itemT = new GetAdressRespBean.QueryResultBean.ListBean();
                itemT.setAreaName("全省");
                itemT.setAreaLevel(2);
                itemT.setId(selectedAreaId);
                itemT.setParentId(selectedAreaId);
                itemT.setParentName(listBeanList.get(0).getParentName());//传回上个界面的名字
                areasBeans.add(itemT);
                
                for(int i = 0; i<listBeanList.size(); i++)
                {
                    GetAdressRespBean.QueryResultBean.ListBean item = listBeanList.get(i);
                    
                    GetAdressRespBean.QueryResultBean.ListBean listBean = new GetAdressRespBean.QueryResultBean.ListBean();
                    listBean.setAreaName(item.getAreaName());
                    listBean.setId(item.getId());
                    listBean.setAreaLevel(item.getAreaLevel());
                    listBean.setParentId(item.getParentId());
                    listBean.setParentName(item.getParentName());//传回上个界面的名字
                    areasBeans.add(listBean);
                }
                break;
            case 3:
                selectLevel = 3;
                //第一个item 全市
                GetAdressRespBean.QueryResultBean.ListBean lastItem = new GetAdressRespBean.QueryResultBean.ListBean();
                lastItem.setAreaName("全市");
                lastItem.setAreaLevel(3);
                // The "全市" item uses the chosen city's id (the parent of its districts), so
                // choosing it posts that city; selectedAreaId still holds the province.
                lastItem.setId(listBeanList.get(0).getParentId());
                lastItem.setParentId(listBeanList.get(0).getParentId());
                lastItem.setParentName(listBeanList.get(0).getParentName());//传回上个界面的名字
                areasBeans.add(lastItem);
                
                for(int i = 0; i<listBeanList.size(); i++)
                {
                    GetAdressRespBean.QueryResultBean.ListBean item = listBeanList.get(i);
                    
                    GetAdressRespBean.QueryResultBean.ListBean listBean = new GetAdressRespBean.QueryResultBean.ListBean();
                    listBean.setAreaName(item.getAreaName());
                    listBean.setId(item.getId());
                    listBean.setAreaLevel(item.getAreaLevel());
                    listBean.setParentId(item.getParentId());
                    listBean.setParentName(item.getParentName());//传回上个界面的名字
                    areasBeans.add(listBean);
                }
                break;
        }
        // Old items are dropped before the new list is added, so the grid shows only the current
        // level.
        if(adapter.getData().size()>0)
        {
            adapter.getData().clear();
        }
        // A new list starts with no cell highlighted.
        adapter.selectedPosition = -1;
        adapter.addData(areasBeans);
    }
    
    @Override
    public int getLayoutId()
    {
        return R.layout.activity_selectadress;
    }
}
