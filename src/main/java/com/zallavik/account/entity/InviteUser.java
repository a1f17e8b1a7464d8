package com.zallavik.account.entity;

/**
 * 邀请人信息（昵称、头像），字段同UserEntity.
 */
public class InviteUser extends UserEntity {
}
