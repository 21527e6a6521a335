package com.lorvotro.mobile.activities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit calls onResponse for any HTTP reply, including error status codes, so true means only
 * that the server answered.
 */
final class UserSettingActivity$1 implements Callback<Object> {
  private UserSettingActivity activity;

  UserSettingActivity$1(UserSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onFailure(Call<Object> call, Throwable throwable) {
    UserSettingActivity.onLogoutFinished(activity, false);
  }

  @Override
  public final void onResponse(Call<Object> call, Response<Object> response)
  {
    UserSettingActivity.onLogoutFinished(activity, true);
  }
}
