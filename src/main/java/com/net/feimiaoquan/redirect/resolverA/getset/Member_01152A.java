package com.net.feimiaoquan.redirect.resolverA.getset;

//01152 话题/商品
public class Member_01152A {

	private String id;
	private String topic;
	private String like_number;
	private String shop_name;
	private String shop_price;
	private String shop_fbprice;
	private String shop_explain;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTopic() {
		return topic;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	public String getLike_number() {
		return like_number;
	}

	public void setLike_number(String like_number) {
		this.like_number = like_number;
	}

	public String getShop_name() {
		return shop_name;
	}

	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}

	public String getShop_price() {
		return shop_price;
	}

	public void setShop_price(String shop_price) {
		this.shop_price = shop_price;
	}

	public String getShop_fbprice() {
		return shop_fbprice;
	}

	public void setShop_fbprice(String shop_fbprice) {
		this.shop_fbprice = shop_fbprice;
	}

	public String getShop_explain() {
		return shop_explain;
	}

	public void setShop_explain(String shop_explain) {
		this.shop_explain = shop_explain;
	}
}
