package mapper;

/**
 * The type the data layer's Rx dispatchers (AdsMapper, ShopProfileCastFunction) cast some mapped
 * results to; it declares no members because no caller calls any.
 */
public interface ResponseMapper {
}
