/*
 * Subclassing TypeToken keeps the full list element type available to Gson at runtime.
 */
package com.midetia.sharedmodule.di

import com.midetia.sharedmodule.data.model.UserVehicleListClass
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class UserVehicleListTypeToken : TypeToken<ArrayList<UserVehicleListClass>>()
