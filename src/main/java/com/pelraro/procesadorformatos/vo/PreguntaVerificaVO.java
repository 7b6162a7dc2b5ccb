/*
 * Serializable bean with an int idPregunta, a descPregunta string and four numbered pairs of
 * respuesta and estatus strings; the accessors store and return each value unchanged.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;

public class PreguntaVerificaVO implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Primitive int, so idPregunta reads 0 until set.
	 */
	private int idPregunta;
	private String descPregunta;
	/**
	 * Each respuestaN goes with estatusN only through its shared number; nothing here checks that
	 * they match or requires all four pairs, so unused ones stay null.
	 */
	private String respuesta1;
	private String estatus1;
	private String respuesta2;
	private String estatus2;
	private String respuesta3;
	private String estatus3;
	private String respuesta4;
	private String estatus4;
	
	public int getIdPregunta()
	{
		return idPregunta;
	}
	public void setIdPregunta(int idPregunta)
	{
		this.idPregunta = idPregunta;
	}
	public String getDescPregunta()
	{
		return descPregunta;
	}
	public void setDescPregunta(String descPregunta)
	{
		this.descPregunta = descPregunta;
	}
	/**
	 * Getters return null for any answer slot that was never set, so callers must handle missing
	 * respuesta values themselves.
	 */
	public String getRespuesta1()
	{
		return respuesta1;
	}
	public void setRespuesta1(String respuesta1)
	{
		this.respuesta1 = respuesta1;
	}
	public String getEstatus1()
	{
		return estatus1;
	}
	public void setEstatus1(String estatus1)
	{
		this.estatus1 = estatus1;
	}
	public String getRespuesta2()
	{
		return respuesta2;
	}
	public void setRespuesta2(String respuesta2)
	{
		this.respuesta2 = respuesta2;
	}
	public String getEstatus2()
	{
		return estatus2;
	}
	public void setEstatus2(String estatus2)
	{
		this.estatus2 = estatus2;
	}
	public String getRespuesta3()
	{
		return respuesta3;
	}
	public void setRespuesta3(String respuesta3)
	{
		this.respuesta3 = respuesta3;
	}
	public String getEstatus3()
	{
		return estatus3;
	}
	public void setEstatus3(String estatus3)
	{
		this.estatus3 = estatus3;
	}
	public String getRespuesta4()
	{
		return respuesta4;
	}
	public void setRespuesta4(String respuesta4)
	{
		this.respuesta4 = respuesta4;
	}
	public String getEstatus4()
	{
		return estatus4;
	}
	public void setEstatus4(String estatus4)
	{
		this.estatus4 = estatus4;
	}
}
