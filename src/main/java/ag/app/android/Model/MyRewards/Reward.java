/*
 * Holds one loyalty reward card: program details, stamp or point card contents, user state and
 * card status. It also serves as a plain list row through ListItemType and ListItemContent. Most
 * members are plain getters and setters, but two getters change state on read. getCardStatus
 * rewrites a "cancelled" status to the LoyaltyState spelling, and getStampCards replaces a null
 * list with an empty one. Because the class is Serializable, Java serialization fails on any
 * non-null nested value, such as a StampCard, PointCard, ProgramLogo or BookingHotel, that is not
 * serializable.
 */
package ag.app.android.Model.MyRewards;

import ag.app.android.Model.Hotel.Booking.BookingHotel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Reward implements Serializable {

    /**
     * Each constant equals name() of the matching RewardType enum constant, so the String field
     * RewardType can be checked against either.
     */
    public static final String STAMP_CARD = "StampCard";
    public static final String DISCOUNT = "Discount";
    public static final String POINTS = "Points";

    /**
     * The field CardActions is a List<String>, not a list of this enum. Java keeps type names and
     * field names apart, so both can share the name.
     */
    public enum CardActions{
        Share, Cancel, Pause, Refer
    }
    public enum ButtonState {
        Join, Book, Default
    }

    public enum RewardType {
        StampCard, Discount, Points
    }

    /**
     * getCardStatus uses Canceled.name(), "Canceled" with one L, as the single spelling for a
     * cancelled card.
     */
    public enum LoyaltyState {
        Pending, Canceled, Paused, Active
    }

    private String Id;

    private String ProgramId;

    private String UserId;

    private String MemberId;

    private String CompanyId;

    private String CreatedDate;

    /**
     * Held as a String even though the RewardType enum exists, so compare it with STAMP_CARD,
     * DISCOUNT or POINTS.
     */
    private String RewardType;

    private String ProgramTitle;

    private ProgramLogo ProgramLogo;

    private String ProgramName;

    private String ProgramDescription;

    private String ProgramInformation;

    private String ProgramRewardColor;

    private String CardOrganizationName;

    private String ProgramType;

    private List<String> CardActions;

    private StampCard StampCard;

    private PointCard PointCard;

    private float DiscountRatio;

    private String UserState;

    private List<BookingHotel> BookAStayHotelList;

    private String CardStatus;

    /**
     * Its lower-case name gives the accessors isHasChanges and setHasChanges.
     */
    private boolean hasChanges;

    private String Terms;
    /**
     * HotelCode, ProgramRewardId and CampaignId have getters only. No constructor or setter here
     * assigns them, so they stay null unless filled by other means.
     */
    private String HotelCode;
    private String ProgramRewardId;
    private String CampaignId;

    private String PrivacyPolicy;

    /**
     * Starts as an empty list. setStampCards can set it to null, which the next getStampCards call
     * replaces with a new empty list.
     */
    private List<StampCard> StampCards = new ArrayList<>();

    /**
     * Defaults to 0, so rewards built by the no-argument or the full constructor all have list
     * item type 0.
     */
    private int ListItemType = 0;

    private String ListItemContent;

    public Reward() {
    }

    /**
     * Changes the field on read. Any case of "cancelled", such as "CANCELLED", becomes "Canceled"
     * and stays that way. "Canceled" with one L does not match and is returned unchanged, and so
     * is null.
     */
    public String getCardStatus(){
        if ("cancelled".equalsIgnoreCase(CardStatus)){
            setCardStatus(Reward.LoyaltyState.Canceled.name());
        }
        return CardStatus;
    }

    public List<StampCard> getStampCards() {
        if(StampCards == null) StampCards = new ArrayList<>();
        return StampCards;
    }

    /**
     * Builds a Reward used only as a list row; every data field stays null, zero or false, and
     * StampCards stays empty.
     */
    public Reward(int listItemType){
        this.ListItemType = listItemType;
    }

    /**
     * Like the one-argument constructor, but also stores the row's text.
     */
    public Reward(int listItemType, String listItemContent){
        this.ListItemType = listItemType;
        this.ListItemContent = listItemContent;
    }

    /**
     * Sets every data field except HotelCode, ProgramRewardId and CampaignId. StampCards keeps its
     * initial empty list and ListItemType stays 0. The lists passed in are stored as given, not
     * copied, so later changes to them show here.
     */
    public Reward(String id, String programId, String userId, String memberId, String companyId, String createdDate, String rewardType, String programTitle, ProgramLogo programLogo, String programName, String programDescription, String programInformation, String programRewardColor, String cardOrganizationName, String programType, List<String> cardActions, StampCard stampCard, PointCard pointCard, float discountRatio, String userState, List<BookingHotel> bookAStayHotelList, String cardStatus, boolean hasChanges, String terms, String privacyPolicy) {
        Id = id;
        ProgramId = programId;
        UserId = userId;
        MemberId = memberId;
        CompanyId = companyId;
        CreatedDate = createdDate;
        RewardType = rewardType;
        ProgramTitle = programTitle;
        ProgramLogo = programLogo;
        ProgramName = programName;
        ProgramDescription = programDescription;
        ProgramInformation = programInformation;
        ProgramRewardColor = programRewardColor;
        CardOrganizationName = cardOrganizationName;
        ProgramType = programType;
        CardActions = cardActions;
        StampCard = stampCard;
        PointCard = pointCard;
        DiscountRatio = discountRatio;
        UserState = userState;
        BookAStayHotelList = bookAStayHotelList;
        CardStatus = cardStatus;
        this.hasChanges = hasChanges;
        Terms = terms;
        PrivacyPolicy = privacyPolicy;
    }


    public List<BookingHotel> getBookAStayHotelList() {
        return BookAStayHotelList;
    }

    public List<String> getCardActions() {
        return CardActions;
    }

    public String getCardOrganizationName() {
        return CardOrganizationName;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public float getDiscountRatio() {
        return DiscountRatio;
    }

    public String getId() {
        return Id;
    }

    public String getListItemContent() {
        return ListItemContent;
    }

    public int getListItemType() {
        return ListItemType;
    }

    public String getMemberId() {
        return MemberId;
    }

    public PointCard getPointCard() {
        return PointCard;
    }

    public String getPrivacyPolicy() {
        return PrivacyPolicy;
    }

    public String getProgramDescription() {
        return ProgramDescription;
    }

    public String getProgramId() {
        return ProgramId;
    }

    public String getProgramInformation() {
        return ProgramInformation;
    }

    public ProgramLogo getProgramLogo() {
        return ProgramLogo;
    }

    public String getProgramName() {
        return ProgramName;
    }

    public String getProgramRewardColor() {
        return ProgramRewardColor;
    }

    public String getProgramTitle() {
        return ProgramTitle;
    }

    public String getProgramType() {
        return ProgramType;
    }

    public String getRewardType() {
        return RewardType;
    }

    public StampCard getStampCard() {
        return StampCard;
    }

    public String getHotelCode() {
        return HotelCode;
    }

    public String getProgramRewardId() {
        return ProgramRewardId;
    }

    public String getCampaignId() {
        return CampaignId;
    }

    public String getTerms() {
        return Terms;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserState() {
        return UserState;
    }

    public boolean isHasChanges() {
        return hasChanges;
    }

    public void setBookAStayHotelList(List<BookingHotel> bookAStayHotelList) {
        BookAStayHotelList = bookAStayHotelList;
    }

    public void setCardActions(List<String> cardActions) {
        CardActions = cardActions;
    }

    public void setCardOrganizationName(String cardOrganizationName) {
        CardOrganizationName = cardOrganizationName;
    }

    /**
     * Stores the value as given; the "cancelled" rewrite happens only in getCardStatus.
     */
    public void setCardStatus(String cardStatus) {
        CardStatus = cardStatus;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public void setDiscountRatio(float discountRatio) {
        DiscountRatio = discountRatio;
    }

    public void setHasChanges(boolean hasChanges) {
        this.hasChanges = hasChanges;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setListItemContent(String listItemContent) {
        ListItemContent = listItemContent;
    }

    /**
     * Only this setter and the two list-row constructors change the type after construction.
     */
    public void setListItemType(int listItemType) {
        ListItemType = listItemType;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public void setPointCard(PointCard pointCard) {
        PointCard = pointCard;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        PrivacyPolicy = privacyPolicy;
    }

    public void setProgramDescription(String programDescription) {
        ProgramDescription = programDescription;
    }

    public void setProgramId(String programId) {
        ProgramId = programId;
    }

    public void setProgramInformation(String programInformation) {
        ProgramInformation = programInformation;
    }

    public void setProgramLogo(ProgramLogo programLogo) {
        ProgramLogo = programLogo;
    }

    public void setProgramName(String programName) {
        ProgramName = programName;
    }

    public void setProgramRewardColor(String programRewardColor) {
        ProgramRewardColor = programRewardColor;
    }

    public void setProgramTitle(String programTitle) {
        ProgramTitle = programTitle;
    }

    public void setProgramType(String programType) {
        ProgramType = programType;
    }

    public void setRewardType(String rewardType) {
        RewardType = rewardType;
    }

    public void setStampCard(StampCard stampCard) {
        StampCard = stampCard;
    }

    /**
     * A null passed here is swapped for an empty list by the next getStampCards call.
     */
    public void setStampCards(List<StampCard> stampCards) {
        StampCards = stampCards;
    }

    public void setTerms(String terms) {
        Terms = terms;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserState(String userState) {
        UserState = userState;
    }
}
