package com.melvolio.core_module.app_tour
