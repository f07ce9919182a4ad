/*
 * A plain list of effect models that, unlike EffectBeans, is not Parcelable.
 */
package com.ellerix.aimaker.test.model

class EffectModels : ArrayList<EffectModel>() {}
