package bralanor.com.cabuscopy.getter_setter;

/** Reply of bannerList; no screen reads it. */
public class BannerListResponse {
}
