/*
 * Holds the accounts bound from repeated Cuenta elements under a Cuentas element, blanks each
 * entry through preparaObjetos, then maps the entries, in list order, to ReporteVO objects.
 * preparaObjetos should run before mapping so blank number text is already null.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.pelraro.procesadorformatos.vo.ReporteVO;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

@XStreamAlias("Cuentas")
public class CuentasRCEC implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private static Logger logger = Logger.getLogger(CuentasRCEC.class.getName());

	/**
	 * The list can become null through the setter; both methods check for that.
	 */
	@XStreamImplicit(itemFieldName="Cuenta")
	private List<CuentaRCEC> cuentaRCEC;
	
	public CuentasRCEC(){
		cuentaRCEC = new ArrayList<CuentaRCEC>();
	}

	public void preparaObjetos(){
		logger.info("cuentaRCEC: preparaObjetos cuentaRCEC "+cuentaRCEC);
		if(cuentaRCEC != null){
			logger.info("cuentaRCEC: preparaObjetos cuentaRCEC size "+cuentaRCEC.size());
		CuentaRCEC aux = null;
			for(int i = 0; i < cuentaRCEC.size(); i++){
				aux = cuentaRCEC.get(i);
				
				// A null entry in the list throws NullPointerException here.
				aux.preparaObjeto();
				
				cuentaRCEC.set(i, aux);
				
			}
		} else{
			// A null list is replaced with an empty one.
			cuentaRCEC = new ArrayList<CuentaRCEC>();
		}
	}	
	/**
	 * Mappea las cuentas de RCEC a ReporteVO
	 * @return List<ReporteVO> de cuentas de RCEC
	 */
	public List<ReporteVO> getReporteVOCuentasAutenticacion() throws Exception{
		// If any entry throws during mapping, the exception stops the loop and no partial list is
		// returned.
		if(cuentaRCEC != null) {
			List<ReporteVO> cuentas = new ArrayList<ReporteVO>();
			Iterator iterator = cuentaRCEC.iterator();
		    while(iterator.hasNext()){
		    	CuentaRCEC cuent = (CuentaRCEC)iterator.next();
		    	cuentas.add(cuent.getReporteVOAutenticacion());
		    }
			return cuentas;
		}
		return new ArrayList<ReporteVO>();
	}
	

	public List<CuentaRCEC> getcuentaRCEC() {
		return cuentaRCEC;
	}

	public void setcuentaRCEC(List<CuentaRCEC> cuentaRCEC) {
		this.cuentaRCEC = cuentaRCEC;
	}

	
}
