package com.brivivan.crypto.rsa;

public class MessageDig {
}
