/*
 * Mutable holder pairing a language name and code with an optional active flag and image value.
 */
package com.lanmelix.animation.livewallpaper.views.language.model

class LanguageModel constructor(var languageName:String,var code:String,var active:Boolean?=null,var image:Int?=0){
}
