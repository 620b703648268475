/*
 * Holds one shoe entry that fastjson fills through these setters when my_shoes parses the server's
 * array, matching JSON keys such as shone_name.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

public class Bean_MyShoes_01205 {

	private String shone_name;// 鞋子名字
	private String shoe_photo;// 鞋子图片
	/**
	 * Mileage is kept as text, so callers must parse it before doing any arithmetic.
	 */
	private String length;// 鞋子里程
	private String shoe_brands;// 鞋子品牌
	private String my_id;

	public void setMy_id(String my_id) {
		this.my_id = my_id;
	}

	public String getMy_id() {
		return my_id;
	}

	public void setShoe_photo(String shoe_photo) {
		this.shoe_photo = shoe_photo;
	}

	public String getShoe_photo() {
		return shoe_photo;
	}

	public void setShoe_brands(String shoe_brands) {
		this.shoe_brands = shoe_brands;
	}

	public String getShoe_brands() {
		return shoe_brands;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public String getLength() {
		return length;
	}

	public void setShone_name(String shone_name) {
		this.shone_name = shone_name;
	}

	public String getShone_name() {
		return shone_name;
	}

}
