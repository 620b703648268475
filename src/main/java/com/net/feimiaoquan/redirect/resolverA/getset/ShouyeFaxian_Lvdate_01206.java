/*
 * Plain mutable holder of string values for one posted item and its author, with a getter and
 * setter per field and no logic or validation.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

/**
 * Has only the implicit no-argument constructor, so an instance starts with every field null and
 * is filled through the setters.
 */
public class ShouyeFaxian_Lvdate_01206 {
	/**
	 * Every field, counters and yes/no markers included, is a String, so callers must parse values
	 * such as likeNumber or isLike themselves and handle null or non-numeric text.
	 */
	private String userPhoto;
    private String isdel;
    private String userId;
    /**
     * site1 and site are separate values with separate accessors; nothing here copies one into the
     * other.
     */
    private String site1;
    private String site;
    private String mileage;
    private String nickname;
    private String speed;
    private String photo;
    private String browseNumber;
    private String content;
    private String isReport;
    private String isLike;
    /**
     * id, userId and runId are three distinct identifiers, all kept as strings with no relation
     * enforced between them.
     */
    private String id;
    private String title;
    private String time;
    private String commentsNumber;
    private String runId;
    private String runPhoto;
    private String recommendNickname;
    private String isRecommend;
    private String recommendPhoto;
    private String runTime;
    private String isElite;
    private String type;
    private String isHotTitle;
    private String isBlack;
    private String likeNumber;
    /**
     * The only field named with an underscore; its accessors keep that spelling, so the bean
     * property derived from getIs_attention is is_attention, unlike the camel-case names of the
     * rest.
     */
    private String is_attention;
    public String getIs_attention() {
		return is_attention;
	}
	public void setIs_attention(String is_attention) {
		this.is_attention = is_attention;
	}
	 
	public void setLikeNumber(String likeNumber){
		 this.likeNumber = likeNumber;
	 }
	 public String getLikeNumber(){
		 return this.likeNumber;
	 }
	 public void setIsBlack(String isBlack){
		 this.isBlack = isBlack;
	 }
	 public String getIsBlack(){
		 return this.isBlack;
	 }
	 public void setIsHotTitle(String isHotTitle){
		 this.isHotTitle = isHotTitle;
	 }
	 public String getIsHotTitle(){
		 return this.isHotTitle;
	 }
	 public void setIsElite(String isElite){
		 this.isElite = isElite;
	 }
	 public String getIsElite(){
		 return this.isElite;
	 }
	 public void setType(String type){
		 this.type = type;
	 }
	 public String getType(){
		 return this.type;
	 }
    /**
     * The capitalised parameter names here and in later setters are ordinary parameters; each
     * setter assigns straight to the lower-case field with no trimming or conversion.
     */
    public void setBrowseNumber(String BrowseNumber){
        this.browseNumber = BrowseNumber;
    }
    public String getBrowseNumber(){
        return this.browseNumber;
    }
    public void setId(String id){
        this.id = id;
    }
    public String getId(){
        return this.id;
    }
    public void setTitle(String title){
        this.title = title;
    }
    public String getTitle(){
        return this.title;
    }
    public void setTime(String time){
        this.time = time;
    }
    public String getTime(){
        return this.time;
    }
    public void setCommentsNumber(String CommentsNumber){
        this.commentsNumber = CommentsNumber;
    }
    public String getCommentsNumber(){
        return this.commentsNumber;
    }
    public void setUserPhoto(String userPhoto){
        this.userPhoto = userPhoto;
    }
    public String getUserPhoto(){
        return this.userPhoto;
    }
    public void setIsdel(String isdel){
        this.isdel = isdel;
    }
    public String getIsdel(){
        return this.isdel;
    }
    public void setUserId(String userId){
        this.userId = userId;
    }
    public String getUserId(){
        return this.userId;
    }
    public void setSite1(String site1){
        this.site1 = site1;
    }
    public String getSite1(){
        return this.site1;
    }
    public void setSite(String site){
        this.site = site;
    }
    public String getSite(){
        return this.site;
    }
    public void setMileage(String mileage){
        this.mileage = mileage;
    }
    public String getMileage(){
        return this.mileage;
    }
    public void setNickname(String nickname){
        this.nickname = nickname;
    }
    public String getNickname(){
        return this.nickname;
    }
    public void setSpeed(String speed){
        this.speed = speed;
    }
    public String getSpeed(){
        return this.speed;
    }
    /**
     * Named getIsLike rather than isLike, so bean tools see a String property isLike, not a
     * boolean.
     */
    public void setIsLike(String isLike){
        this.isLike = isLike;
    }
    public String getIsLike(){
        return this.isLike;
    }
    public void setPhoto(String photo){
        this.photo = photo;
    }
    public String getPhoto(){
        return this.photo;
    }
    
    public void setIsReport(String IsReport){
        this.isReport = IsReport;
    }
    public String getIsReport(){
        return this.isReport;
    }
    public void setContent(String content){
        this.content = content;
    }
    public String getContent(){
        return this.content;
    }
    public void setRunId(String RunId){
    	this.runId = RunId;
    }
    public String getRunId(){
        return this.runId;
    }

    public void setRunPhoto(String RunPhoto){
        this.runPhoto = RunPhoto;
    }
    public String getRunPhoto(){
        return this.runPhoto;
    }
    public void setRecommendNickname(String RecommendNickname){
        this.recommendNickname = RecommendNickname;
    }
    public String getRecommendNickname(){
        return this.recommendNickname;
    }
    public void setIsRecommend(String IsRecommend){
        this.isRecommend = IsRecommend;
    }
    public String getIsRecommend(){
        return this.isRecommend;
    }
    public void setRecommendPhoto(String RecommendPhoto){
        this.recommendPhoto = RecommendPhoto;
    }
    public String getRecommendPhoto(){
        return this.recommendPhoto;
    }
    public void setRunTime(String RunTime){
        this.runTime = RunTime;
    }
    public String getRunTime(){
        return this.runTime;
    }
}
