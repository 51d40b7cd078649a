package com.zenlanor.shoppingguide.page.index.home.bean;

//主页模块数据
public class HomePageModulesDataBean {
}
