/*
 * Carries a user's account profile: login token, names, contact number, membership and partner
 * flags, dates, invite and rebate values, and media URLs. Every field has a plain getter and
 * setter with no defaults, checks or derived values, so unset strings read as null and unset
 * numbers as 0.
 */
package com.elvivan.module.common.bean;

public class UserInfoBean {

    /**
     * The token is stored as given; nothing here checks or expires it.
     */
    private String token;

    private String username;

    private String channel;

    private String status;

    /**
     * Money is held as a String, so this class does no arithmetic or rounding on it; a caller
     * parses it if needed.
     */
    private String rebate_money;

    private String invite_code;

    private String mobile;

    private String nickname;

    /**
     * share_member, isMember, is_expired, recall_member, is_partner and is_tourist are ints rather
     * than booleans; the class gives their values no meaning, so callers compare the numbers
     * themselves.
     */
    private int share_member;

    private int isMember;

    /**
     * end_date, start_date and register_time are kept as text and never parsed here, while
     * createtime below is a long, so dates arrive in two different forms.
     */
    private String end_date;

    private String start_date;

    private String register_time;

    private int is_expired;

    /**
     * id and pid are both longs; nothing here links a pid to another object's id.
     */
    private long id;

    private long pid;

    private int recall_member;

    /**
     * days is stored on its own; no method computes it from start_date or end_date.
     */
    private int days;

    private String default_video;

    private String template_url;


    private String cover;

    private long createtime;

    private String avatar;

    private int is_partner;

    /**
     * is_partner_text is set separately from is_partner, so nothing keeps the label in step with
     * the flag.
     */
    private String is_partner_text;

    private int is_tourist;

    private String member_name;

    private String member_spec;

    public String getAvatar() {
        return avatar;
    }

    public String getChannel() {
        return channel;
    }

    public String getCover() {
        return cover;
    }

    public long getCreatetime() {
        return createtime;
    }

    public int getDays() {
        return days;
    }

    public String getDefault_video() {
        return default_video;
    }

    public String getEnd_date() {
        return end_date;
    }

    public long getId() {
        return id;
    }

    public String getInvite_code() {
        return invite_code;
    }

    /**
     * Unlike the other flag getters, this name has no underscore, because it follows the isMember
     * field name exactly.
     */
    public int getIsMember() {
        return isMember;
    }

    public int getIs_expired() {
        return is_expired;
    }

    public int getIs_partner() {
        return is_partner;
    }

    public String getIs_partner_text() {
        return is_partner_text;
    }

    public int getIs_tourist() {
        return is_tourist;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getMember_spec() {
        return member_spec;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public long getPid() {
        return pid;
    }

    public String getRebate_money() {
        return rebate_money;
    }

    public int getRecall_member() {
        return recall_member;
    }

    public String getRegister_time() {
        return register_time;
    }

    public int getShare_member() {
        return share_member;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getStatus() {
        return status;
    }

    public String getTemplate_url() {
        return template_url;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setDefault_video(String default_video) {
        this.default_video = default_video;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public void setIs_expired(int is_expired) {
        this.is_expired = is_expired;
    }

    public void setIs_partner(int is_partner) {
        this.is_partner = is_partner;
    }

    public void setIs_partner_text(String is_partner_text) {
        this.is_partner_text = is_partner_text;
    }

    public void setIs_tourist(int is_tourist) {
        this.is_tourist = is_tourist;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public void setMember_spec(String member_spec) {
        this.member_spec = member_spec;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public void setRebate_money(String rebate_money) {
        this.rebate_money = rebate_money;
    }

    public void setRecall_member(int recall_member) {
        this.recall_member = recall_member;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }

    public void setShare_member(int share_member) {
        this.share_member = share_member;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTemplate_url(String template_url) {
        this.template_url = template_url;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
