/*
 * Holds one order row as plain text fields, each reached only through its own getter and setter.
 * No method checks, converts or derives a value: a setter stores the reference it is given and the
 * getter returns that same reference, so null stays null and an empty string stays empty. The type
 * implements Serializable but declares no serialVersionUID, so Java serialization computes the
 * identifier from the class shape. Adding, removing or retyping a field therefore changes that
 * identifier, and instances written before the change can no longer be read back.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

import java.io.Serializable;

public class Bean_Wodedingdan implements Serializable {


	/**
	 * These three fields, like the rest, are free text, so any flag or state code held here has to
	 * be compared as a string, for example with equals, and never as a number.
	 */
	private String is_soldout;//是否下架
	private String after_state;//售后状态
	private String apply_type;//售后类型
	
	private String format;
	private String size;
	private String order_time;
	private String mod_tel;
	private String order_num;
	private String is_runteam;
	private String standard;
	private String zhuangtai;
	/**
	 * Amounts such as total, sum and shopPrice are text, so any arithmetic needs parsing first,
	 * and string order differs from numeric order: "10".compareTo("9") is negative because '1'
	 * sorts before '9'.
	 */
	private String total;
	private String shopFbprice;
	private String shopId;
	private String receiver;
	private String shopImage;
	private String tel;
	private String sum;
	private String shopTime;
	private String shopName;
	private String id;
	private String shopPrice;
	private String address;
	private String shopNum;
	private String shopExplain;
	/**
	 * JavaBeans introspection takes the property name from this method, which gives is_soldout,
	 * the same as the field. Renaming the method changes that property name even if the field
	 * keeps its own name.
	 */
	public String getIs_soldout() {
		return is_soldout;
	}
	public void setIs_soldout(String is_soldout) {
		this.is_soldout = is_soldout;
	}
	public String getAfter_state() {
		return after_state;
	}
	public void setAfter_state(String after_state) {
		this.after_state = after_state;
	}
	public String getApply_type() {
		return apply_type;
	}
	public void setApply_type(String apply_type) {
		this.apply_type = apply_type;
	}
	public String getFormat() {
		return format;
	}
	public void setFormat(String format) {
		this.format = format;
	}
	public String getSize() {
		return size;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public String getOrder_time() {
		return order_time;
	}
	public void setOrder_time(String order_time) {
		this.order_time = order_time;
	}
	public String getMod_tel() {
		return mod_tel;
	}
	public void setMod_tel(String mod_tel) {
		this.mod_tel = mod_tel;
	}
	public String getOrder_num() {
		return order_num;
	}
	public void setOrder_num(String order_num) {
		this.order_num = order_num;
	}
	public String getIs_runteam() {
		return is_runteam;
	}
	public void setIs_runteam(String is_runteam) {
		this.is_runteam = is_runteam;
	}
	public String getStandard() {
		return standard;
	}
	public void setStandard(String standard) {
		this.standard = standard;
	}
	public String getZhuangtai() {
		return zhuangtai;
	}
	public void setZhuangtai(String zhuangtai) {
		this.zhuangtai = zhuangtai;
	}
	/**
	 * From here on each setter comes before its getter; the order of the methods has no effect on
	 * behaviour.
	 */
	public void setTotal(String total) {
		this.total = total;
	}
	public String getTotal() {
		return total;
	}
	public void setShopFbprice(String shopFbprice) {
		this.shopFbprice = shopFbprice;
	}
	public String getShopFbprice() {
		return shopFbprice;
	}
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	public String getShopId() {
		return shopId;
	}
	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}
	public String getReceiver() {
		return receiver;
	}
	public void setShopImage(String shopImage) {
		this.shopImage = shopImage;
	}
	public String getShopImage() {
		return shopImage;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getTel() {
		return tel;
	}
	public void setSum(String sum) {
		this.sum = sum;
	}
	public String getSum() {
		return sum;
	}
	public void setShopTime(String shopTime) {
		this.shopTime = shopTime;
	}
	public String getShopTime() {
		return shopTime;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	public String getShopName() {
		return shopName;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return id;
	}
	public void setShopPrice(String shopPrice) {
		this.shopPrice = shopPrice;
	}
	public String getShopPrice() {
		return shopPrice;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getAddress() {
		return address;
	}
	public void setShopNum(String shopNum) {
		this.shopNum = shopNum;
	}
	public String getShopNum() {
		return shopNum;
	}
	public void setShopExplain(String shopExplain) {
		this.shopExplain = shopExplain;
	}
	public String getShopExplain() {
		return shopExplain;
	}
	

}
