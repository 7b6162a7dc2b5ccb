package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;

import java.io.IOException;
import java.util.Date;

import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;
import java.util.Collection;
import org.apache.log4j.Logger;
import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.util.Calendar;
import java.util.GregorianCalendar;
import com.pelraro.procesadorformatos.vo.PreguntasVO;
import com.pelraro.procesadorformatos.util.mapeador.xml.Autenticacion;
import com.pelraro.procesadorformatos.util.mapeador.xml.Consulta;
import com.pelraro.procesadorformatos.util.mapeador.xml.DetalleConsulta;
import com.pelraro.procesadorformatos.util.mapeador.xml.Domicilio;
import com.pelraro.procesadorformatos.util.mapeador.xml.Empleo;
import com.pelraro.procesadorformatos.util.mapeador.xml.ErrorXML;
import com.pelraro.procesadorformatos.util.mapeador.xml.Errores;
import com.pelraro.procesadorformatos.util.mapeador.xml.Persona;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.ConversionException;
import com.thoughtworks.xstream.io.StreamException;
import com.thoughtworks.xstream.io.xml.DomDriver;
import java.util.ArrayList;
import java.util.List;
import com.pelraro.procesadorformatos.vo.ErrorRespuestaVO;

@SuppressWarnings("unchecked")
public class ConvertidorFormatosPrima {
	/**
	 * Miembros privados
	 *
	 * Translates one-character or two-character codes through named tables ("TResp", "TCuen",
	 * "TCont", "Nac", "FPago", "FrmPago") before they are stored on the account.
	 */
	private Mapeador mapper;
    /**
     * Read before any try block in desentramaDireccion, so it has to be set before parsing starts.
     *
     * Shared error accumulator. Its counters are read when desentramaCuentas starts and written
     * back when it ends, so error numbering continues from one account to the next.
     *
     * Counts are read from and written back to this object, so they carry over between parse calls
     * on the same instance.
     */
    private ErrorVO errorVO;
	/**
	 * log
	 *
	 * The logger name is a fixed string, so renaming the class does not change it.
	 *
	 * The logger category is this literal text, so logging configuration must use it rather than
	 * the class's full name.
	 *
	 * The logger name is a fixed literal, not derived from the class object.
	 */
	private static org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger("formatos.ConvertidorFormatosPrima.class");
	
	private boolean bINTL12 = false;
	
	private int tipoProd = 0;

	
	public ConvertidorFormatosPrima() throws IOException {
	    mapper = new Mapeador();
	    errorVO = new ErrorVO();
    }
	
    public StringBuffer solicitudINTL(EncabezadoVO encabezadoVO, SolicitudVO solicitudVO[], CuentaVO cuentaVO[], boolean autenticacion) {
        
    	StringBuffer sbINTL = new StringBuffer();
    	int i = 0;
    	
    	encabezadoVO = (EncabezadoVO) preparaObjeto(encabezadoVO);
    	
		// Assumes solicitudVO has at least four slots; a shorter array throws here, outside the
		// try, so the exception reaches the caller instead of yielding an empty result.
		for(i = 0; i < 4; i++){
			solicitudVO[i] = (SolicitudVO) preparaObjeto(solicitudVO[i]);
		}

		for(i = 0; cuentaVO != null && i < cuentaVO.length; i++) {
			cuentaVO[i] = (CuentaVO) preparaObjeto(cuentaVO[i]);
		}

        
       	try{
			sbINTL.append(armaEncabezado(encabezadoVO, solicitudVO[0]));
			
			if (autenticacion)
			    sbINTL.append(armaAutenticacion(solicitudVO[0]));
			
			sbINTL.append(armaNombre(solicitudVO[0]));
			
            // Se detiene en la primera solicitud sin datos de direccion
            for(i = 0; i < 4 && solicitudVO[i] != null && solicitudVO[i].getDatosDireccion(); i++) {
                try{
                   	sbINTL.append(armaDireccion(solicitudVO[i]));
                }catch (Exception e) {
                   	logger.error(new Date().toString()+"ConvertidorFormatos::solicitudINTL::armaDireccion::e::"+e.toString());
                   	// A failure on the first address discards the whole request and returns an
                   	// empty buffer. Failures on later addresses are only logged, and that address
                   	// is left out.
                   	if(i == 0) { return new StringBuffer(); }
                }
            }
            
            // Writes at most two employment segments, taken only from the first two requests. A
            // failed one is logged and skipped.
            for(i = 0; i < 2 && solicitudVO[i] != null && solicitudVO[i].getDatosEmpleo(); i++) {
                try{
                   	sbINTL.append(armaEmpleo(solicitudVO[i]));
                }catch (Exception e) {
                   	logger.error(new Date().toString()+"ConvertidorFormatos::solicitudINTL::armaEmpleo::e::"+e.toString());
                }
            }
                
            // A null account array writes no account segments. Each account that fails is logged
            // and left out, and the rest are still written.
            if (cuentaVO != null) {
				for(i = 0; i < cuentaVO.length; i++) {
					try{
						sbINTL.append(armaCuentas(cuentaVO[i]));
					} catch (Exception e) {
						logger.error(new Date().toString()+"ConvertidorFormatos::solicitudINTL::armaCuentas::e::"+e.toString());
					}
				}
            }
            
            // armaFin receives everything built so far, so it must stay after all other segments.
            sbINTL.append(armaFin(sbINTL));
            sbINTL = new StringBuffer(sbINTL.toString());
        } catch(Exception e) {
        	e.printStackTrace();
        	logger.error(new Date().toString()+"ConvertidorFormatos::solicitudINTL::e::"+e.toString());
        	// Any failure in the header, authentication or name step ends here. Callers get an
        	// empty buffer, so an empty result signals failure.
        	return new StringBuffer();
        }
        
        return sbINTL;
    }
   
    /**
     * Arma el encabezado del INTL.
     * 
     * @param encabezadoVO
     * @return
     */
    private StringBuffer armaEncabezado(EncabezadoVO encabezadoVO, SolicitudVO solicitudVO)throws Exception {
    
		StringBuffer sb = new StringBuffer();
        
        try{
            
            sb.append("INTL11");
            if(encabezadoVO.getNumeroReferencia()!=null){
	            sb.append(encabezadoVO.getNumeroReferencia());
	            int lenr = encabezadoVO.getNumeroReferencia().trim().length();
	            int lenr2 = encabezadoVO.getNumeroReferencia().length();
	            // Pads the reference to 25 characters based on its untrimmed length. For example,
	            // "ABC  " (5 chars) gets 20 spaces, for 25 in total. A reference longer than 25 is
	            // written whole and gets no padding.
	            for(int r=lenr, c=0;r<25;r++, c++) {
	                if(lenr2+c<25) {
	                    sb.append(" ");
	                } else {break;}
	            }
	        }
	        	
	        // Each header field that fails its length check is left out without error. This shifts
	        // every later field, so the header is only well formed when all lengths match. A null
	        // field throws and aborts the request.
	        if(encabezadoVO.getTipoProducto().length() == 3)
	            sb.append(encabezadoVO.getTipoProducto());
	        
	        // Both checks test literals and always hold, so "MX" mapped through "Nac", followed by
	        // "0000", is always written.
	        if("MX".length() == 2)
	            // Pais cuidado "MX" MEXICO
	            if("0000".length() == 4)
		            sb.append(mapper.mapper("Nac", "MX",true)+"0000");
	        
	        // A null user key, or one that is not 10 characters, is replaced by 10 spaces so the
	        // following fields keep their position.
	        if(encabezadoVO.getClaveUsuario()!=null){
	            if(encabezadoVO.getClaveUsuario().length() == 10)
	                sb.append(encabezadoVO.getClaveUsuario());
	            else
	                sb.append("          ");
	        }
	        else
	        	sb.append("          ");
	        
	        if(encabezadoVO.getContrasenna().length() == 8)
	            sb.append(encabezadoVO.getContrasenna());
	                
	        if(encabezadoVO.getTipoConsulta().length() == 1)
	            sb.append(encabezadoVO.getTipoConsulta());
	            
	       if(encabezadoVO.getCveTipoContrato().length() == 2)
	            sb.append(mapper.mapper("TCont", encabezadoVO.getCveTipoContrato().toString(),true));
                
            if(encabezadoVO.getCveUnidadMonetaria().length() == 2)
                sb.append(mapper.mapper("Nac", encabezadoVO.getCveUnidadMonetaria().toString(),true));
            
           // Left-pads the amount with zeros to 9 digits, so "12345" becomes "000012345". Amounts
           // shorter than 3 or longer than 9 characters are omitted.
           if(encabezadoVO.getImporteContrato().length() >= 3 && encabezadoVO.getImporteContrato().length() <= 9){
	           for(int i=encabezadoVO.getImporteContrato().length();i<9;i++){
	               sb.append("0");
	           }
	           sb.append(encabezadoVO.getImporteContrato());
	       }
          
          
           if(encabezadoVO.getIdioma().length() == 2)
                sb.append(encabezadoVO.getIdioma());
                      
            if(encabezadoVO.getTipoSalida().length() == 2)
                sb.append(encabezadoVO.getTipoSalida());
            
            if(encabezadoVO.getTamañoBloque().length() == 1)
                sb.append(encabezadoVO.getTamañoBloque());
            
            
            
           sb.append("HPLJ0000000");
            
        } catch(Exception e) {
          	logger.error(new Date().toString()+"ConvertidorFormatos::armaEncabezado::e::"+e.toString());
           	throw e;
        }
        
        return sb;
    }

    /**
     * Arma el nombre del INTL.
     * 
     * @param solicitudVO
     * @return
     */
    private StringBuffer armaNombre(SolicitudVO solicitudVO)throws Exception{
        
        StringBuffer sb = new StringBuffer();
        
        try{
			// The paternal surname follows "PN" with no tag of its own. Every other field is
			// written as a two-character tag, then colocaDos of the value's length, then the
			// value. Tags must stay in ascending order.
			if(solicitudVO.getApellPaterno()!=null && solicitudVO.getApellMaterno()!=null && solicitudVO.getPrimerNombre()!=null){
			    
			    sb.append("PN");
				sb.append(colocaDos(solicitudVO.getApellPaterno().length()));
			    sb.append(solicitudVO.getApellPaterno());
			    
			    sb.append("00").append(colocaDos(solicitudVO.getApellMaterno().length()));
			    sb.append(solicitudVO.getApellMaterno());
			    
				if(solicitudVO.getApellAdicional()!=null){
					sb.append("01").append(colocaDos(solicitudVO.getApellAdicional().length()));
			        sb.append(solicitudVO.getApellAdicional());
				}
			    
				sb.append("02").append(colocaDos(solicitudVO.getPrimerNombre().length()));
			    sb.append(solicitudVO.getPrimerNombre());
			    
				if(solicitudVO.getSegundoNombre()!=null){
					sb.append("03").append(colocaDos(solicitudVO.getSegundoNombre().length()));
			        sb.append(solicitudVO.getSegundoNombre());
				}
			    
			    String aux= null;
			    
			    if(solicitudVO.getFechaNac()!=null) { 
			        aux = formatoFecha(solicitudVO.getFechaNac()).toString();
			        // Fecha de Nacimiento: 
					sb.append("04").append(colocaDos(aux.length()));
			        sb.append(aux);
			    }
			    if(solicitudVO.getRfc()!=null){
			        sb.append("05").append(colocaDos(solicitudVO.getRfc().length()));
			        sb.append(solicitudVO.getRfc());
			    }
			    if(solicitudVO.getPrefijo()!=null){
					sb.append("06").append(colocaDos(solicitudVO.getPrefijo().length()));//longitud
			        sb.append(solicitudVO.getPrefijo());
			    }
			    
			    if(solicitudVO.getSufijo()!=null){
					sb.append("07").append(colocaDos(solicitudVO.getSufijo().length()));//longitud
			        sb.append(solicitudVO.getSufijo());
			    }
			    if(solicitudVO.getNumeroLicencia()!=null){
			        sb.append("10").append(colocaDos(solicitudVO.getNumeroLicencia().toString().length()));
				    sb.append(solicitudVO.getNumeroLicencia().toString());
			    }
				// The codes "ND" and "N" (after trimming) leave out the marital status segment.
				// The same rule applies to sex below.
				if(solicitudVO.getEdoCivil()!=null && !solicitudVO.getEdoCivil().trim().equals("ND")  && !solicitudVO.getEdoCivil().trim().equals("N")){
			        sb.append("11").append(colocaDos(solicitudVO.getEdoCivil().toString().length()));
			    	sb.append(mapper.mapper("EdoCivil", solicitudVO.getEdoCivil().toString(), true));
			    }
			    if(solicitudVO.getSexo() !=null && !solicitudVO.getSexo().trim().equals("ND")  && !solicitudVO.getSexo().trim().equals("N")){
			        sb.append("12").append(colocaDos(solicitudVO.getSexo().toString().length()));
			        sb.append(solicitudVO.getSexo().toString());
			    }
			    if(solicitudVO.getNumCedula()!=null){
			        sb.append("13").append(colocaDos(solicitudVO.getNumCedula().length()));
			        sb.append(solicitudVO.getNumCedula());
			    }
			    if(solicitudVO.getCveIfe()!=null){
			        sb.append("14").append(colocaDos(solicitudVO.getCveIfe().length()));
			        sb.append(solicitudVO.getCveIfe());
			    }
			    
			    if(solicitudVO.getClaveImpuesto()!=null){
			        sb.append("15").append(colocaDos(solicitudVO.getClaveImpuesto().length()));
			        sb.append(solicitudVO.getClaveImpuesto());
			    }
			    if(solicitudVO.getOtroPais()!=null){
			        sb.append("16").append(colocaDos(solicitudVO.getOtroPais().length()));
			        sb.append(solicitudVO.getOtroPais());
			    }
			    
		    } else if(solicitudVO.getApellPaterno()==null)
		   		throw new Exception("El campo apellido paterno requerido");
		   else if(solicitudVO.getApellMaterno()==null)
		   		throw new Exception("El campo apellido materno requerido");
		   else if(solicitudVO.getPrimerNombre()==null)
		   		throw new Exception("El campo primer nombre requerido");
	        
        } catch(Exception e) {
           	logger.error(new Date().toString()+"ConvertidorFormatos::armaNombre::e::"+e.toString());
           	throw e;
        }
        return sb;        
    }
    /**
     * Arma la direccion de un INTL.
     * 
     * @param solicitudVO
     * @return
     */
    private StringBuffer armaDireccion(SolicitudVO solicitudVO) throws Exception{
        StringBuffer sb = new StringBuffer();
        
        try {
        	
        	// Street line, state and postal code are required. The first one missing is reported
        	// by the exception below.
        	if(solicitudVO.getDireccion() != null && solicitudVO.getEstado() != null && solicitudVO.getCodigo() != null) {
	            
	            String aux = null;
	            
	            sb.append("PA");
	            
	            // A line of 1–40 characters is written as one segment. A line of 41–80 characters
	            // is split at 40, with the rest under tag "00". For example, a 55-character line
	            // gives 40, then "00" with 15. An empty line or one over 80 characters writes
	            // nothing after "PA".
	            if (solicitudVO.getDireccion().length() > 0 && 
	            	solicitudVO.getDireccion().length() <= 40) {
	            	sb.append(colocaDos(solicitudVO.getDireccion().length()));
	                sb.append(solicitudVO.getDireccion());	            	
	            } else if (solicitudVO.getDireccion().length() > 40 && 
	            		   solicitudVO.getDireccion().length() <= 80)  {
                   
		            aux = solicitudVO.getDireccion().substring(0,40);
		            sb.append(colocaDos(aux.length()));
	                sb.append(aux);

		            aux = solicitudVO.getDireccion().substring(40,solicitudVO.getDireccion().length());
		            sb.append("00").append(colocaDos(aux.length()));
	                sb.append(aux);
		            	            	
	            }
	            
	            if(solicitudVO.getColonia()!=null){
	                sb.append("01").append(colocaDos(solicitudVO.getColonia().length()));
	                sb.append(solicitudVO.getColonia());
	            }
	            if(solicitudVO.getDelegMunic()!=null){
	                sb.append("02").append(colocaDos(solicitudVO.getDelegMunic().length()));
	                sb.append(solicitudVO.getDelegMunic());
	            }
	            if(solicitudVO.getCiudad()!=null){
	                sb.append("03").append(colocaDos(solicitudVO.getCiudad().length()));
	                sb.append(solicitudVO.getCiudad());
	            }
	            
	            if(solicitudVO.getEstado()!=null){
	                aux = mapper.mapper("Edo",solicitudVO.getEstado(),true).toString();
	                 if(aux!=null){
	                    sb.append("04").append(colocaDos(aux.length()));
		                sb.append(aux);
		            }
	            }
	            
	            sb.append("05").append(colocaDos(solicitudVO.getCodigo().length()));
	            sb.append(solicitudVO.getCodigo());
	         
	            if(solicitudVO.getFechaResidencia()!=null) {
		            aux = formatoFecha(solicitudVO.getFechaResidencia()).toString();
		        	sb.append("06").append(colocaDos(aux.length()));
		            sb.append(aux);
				}
				//Solo si no tiene fecha de residencia se lee el campo de FechaReporteDomicilio desde la consulta 
				//pues el fechaReporteDomicilio se debe despreciar si tiene la fecha de residencia
if (solicitudVO.getFechaResidencia() == null){
                  	if(solicitudVO.getFechaReporteDomicilio()!=null){
		            aux = formatoFecha(solicitudVO.getFechaReporteDomicilio()).toString();
		        	sb.append("06").append(colocaDos(aux.length()));
		            sb.append(aux);
		 }
}

	            if(solicitudVO.getNumTelefono()!=null){
	                sb.append("07").append(colocaDos(solicitudVO.getNumTelefono().length()));
	                sb.append(solicitudVO.getNumTelefono());
	            }
	            
	            if(solicitudVO.getNumExtension()!=null){
	                sb.append("08").append(colocaDos(solicitudVO.getNumExtension().length()));
	                sb.append(solicitudVO.getNumExtension());
	            }
	            
	            if(solicitudVO.getNumFax()!=null){
	                sb.append("09").append(colocaDos(solicitudVO.getNumFax().length()));
	                sb.append(solicitudVO.getNumFax());
	            }
	   
	            // "ND" means no home type and leaves out tag "10".
	            if(solicitudVO.getTipoDomicilio()!=null 
	            	&& !solicitudVO.getTipoDomicilio().trim().equals("ND"))
	            {
	            	// Only values that the mapper resolves are written. A null mapping leaves out
	            	// the segment.
	            	if((aux = mapper.mapper("TDom",solicitudVO.getTipoDomicilio().toString(),true)) != null){
	            		sb.append("10").append(colocaDos(aux.length()));
		                sb.append(aux);
		            }
	            }
		        if(solicitudVO.getIndicadorDomicilio()!=null) {
		            // Enviar codigo de separada
		            if((aux = mapper.mapper("TAsent",solicitudVO.getIndicadorDomicilio().toString(),true)) != null) {
			        	sb.append("11").append(colocaDos(aux.length()));
			            sb.append(aux);
			        }
		        }
		    } else if (solicitudVO.getDireccion() == null){
		    	throw new Exception("El campo direccion(Linea1) requerido");
		    } else if (solicitudVO.getEstado() == null){
		    	throw new Exception("El campo estado requerido");
		    } else if (solicitudVO.getCodigo() == null){
		    	throw new Exception("El campo codigo postal requerido");
		    }
        } catch(Exception e) {
           	logger.error(new Date().toString()+"ConvertidorFormatos::armaDireccion::e::"+e.toString());
           	e.printStackTrace();
           	throw e;
        }
        return sb;                    
    }

	///////////////////////////////////////////////////////////////////////////////
	// ConvertidorFormatosPrima
	//
	// Descripcion
	// Clase encargada de integrar el request con el response y enviarlos en
	// los formatos vigentes. Esta clase tiene definidos metodos privados para
	// los mensajes de cada segmento.
	//
	///////////////////////////////////////////////////////////////////////////////


	///////////////////////////////////////////////////////////////////////////
	// armaEmpleo
	///////////////////////////////////////////////////////////////////////////
	private StringBuffer armaEmpleo(SolicitudVO solicitudVO) throws Exception {
		StringBuffer sb = new StringBuffer();

		StringBuffer patronEmpresa = null;

		try {
			// A currency key requires both salary and salary base. The thrown exception is caught
			// below, so invalid input yields an empty employment segment rather than an error.
			if (solicitudVO.getCveUnidadMonetaria() != null)
				if (solicitudVO.getSueldo() == null
						|| solicitudVO.getCveSalarioBase() == null)
					throw new Exception(
							"Si la clave de moneda para salario es proporcionada el salario y la base salarial de tiempo son obligatorios");

			
			// Null address and phone become empty strings so the length checks below cannot fail
			// on null.
			String direccionEmp = solicitudVO.getDireccionEmp() == null ? "" : solicitudVO.getDireccionEmp();
			String numTelefonoEmp = solicitudVO.getNumTelefonoEmp() == null ? "" : solicitudVO.getNumTelefonoEmp();
			
			// The company name is worked out only when an address or phone is present. Otherwise
			// patronEmpresa stays null and "NO PROPORCIONADO" is sent.
			if ( direccionEmp.length() > 0  
					|| numTelefonoEmp.length() > 0){

				
				if (solicitudVO.getNombreEmpresa()!=null) {
				
					if (solicitudVO.getNombreEmpresa().length() <= 0) {
						patronEmpresa = new StringBuffer("NO PROPORCIONADO");
					} 
					else if (solicitudVO.getNombreEmpresa().length() >= 40) {						
						// Company names are cut to 40 characters.
						patronEmpresa = new StringBuffer(solicitudVO.getNombreEmpresa().substring(0, 40));
					}
					else {					
					patronEmpresa = new StringBuffer(solicitudVO.getNombreEmpresa());
				}
				}else {
					patronEmpresa = new StringBuffer("NO PROPORCIONADO");
				}
			}
			
			if (solicitudVO.getDireccionEmp() == null	&& 
				solicitudVO.getColoniaEmp() == null && 
				solicitudVO.getDelegMunicEmp() == null && 
				solicitudVO.getCiudadEmp() == null && 
				solicitudVO.getEstadoEmp() == null 
					&& solicitudVO.getCodigoEmp() == null && 
				solicitudVO.getNumTelefonoEmp() == null && 
				solicitudVO.getPuesto() == null && 
				solicitudVO.getFechaContratacion() == null && 
				solicitudVO.getCveUnidadMonetaria() == null && 
				solicitudVO.getSueldo() == null && 
				solicitudVO.getCveSalarioBase() == null && 
				solicitudVO.getCveEmpleado() == null && 
				solicitudVO.getFechaUltDia() == null && 
				solicitudVO.getNombreEmpresa() == null) {
			
					return new StringBuffer();
			}
			
			
			sb.append("PE");
		
			// Nombre de la empresa
			if (patronEmpresa != null) 
			{
				if(patronEmpresa.length() > 0 && patronEmpresa.length() <= 40 )			
				{
					sb.append(colocaDos(patronEmpresa.length()));
					sb.append(patronEmpresa);			
				}
				else if(patronEmpresa.toString().trim().length() == 0 )
				{
					patronEmpresa = new StringBuffer("NO PROPORCIONADO");
					sb.append(colocaDos(patronEmpresa.length()));
					sb.append(patronEmpresa);					
				}
			} else 
			{
					patronEmpresa = new StringBuffer("NO PROPORCIONADO");
					sb.append(colocaDos(patronEmpresa.length()));
					sb.append(patronEmpresa);
			}
			
			// Direccion empresa (segmentos 00 y 01)
			if (solicitudVO.getDireccionEmp() != null	&& solicitudVO.getDireccionEmp().length() > 0) 
     	{
				String aux;
				// An address longer than 40 is split: the first 40 characters go under tag 00 and
				// the rest under tag 01. The rest is not shortened.
				if(solicitudVO.getDireccionEmp().length() > 40)
				{
					aux = solicitudVO.getDireccionEmp().substring(0,40);
					sb.append("00").append(colocaDos(aux.length()));
					sb.append(aux);

					aux = solicitudVO.getDireccionEmp().substring(40, solicitudVO.getDireccionEmp().length());
					sb.append("01").append(colocaDos(aux.length()));
					sb.append(aux);			
				}else 
				{
					aux = solicitudVO.getDireccionEmp();
					sb.append("00").append(colocaDos(aux.length()));
					sb.append(aux);
				}	

			}

			// Colonia del empresa (segmento 02)
			if (solicitudVO.getColoniaEmp() != null) {
				sb.append("02").append(colocaDos(solicitudVO.getColoniaEmp().length()));
				sb.append(solicitudVO.getColoniaEmp());
			}

			// Delegacion o Municipio de la empresa (segmento 03)
			if (solicitudVO.getDelegMunicEmp() != null) {
				sb.append("03").append(colocaDos(solicitudVO.getDelegMunicEmp().length()));
				sb.append(solicitudVO.getDelegMunicEmp());
			}

			// Ciudad de la empresa (segmento 04)
			if (solicitudVO.getCiudadEmp() != null) {
				sb.append("04").append(colocaDos(solicitudVO.getCiudadEmp().length()));
				sb.append(solicitudVO.getCiudadEmp());
			}

			// Estado de la empresa (segmento 05)
			if (solicitudVO.getEstadoEmp() != null) {
				// The state is translated through the "Edo" mapping. If the mapping gives null,
				// segment 05 is left out.
				String aux = mapper.mapper("Edo", solicitudVO.getEstadoEmp(), true);
			
				if (aux != null) {
					sb.append("05").append(colocaDos(aux.length()));
					sb.append(aux);
				} 
			}
			
			// Codigo postal de la empresa (segmento 06)
			if (solicitudVO.getCodigoEmp() != null) {
				// Tag 06 with length 05. A postal code that is not exactly five characters is
				// replaced by "00000".
				if (solicitudVO.getCodigoEmp().length() == 5) {
					sb.append("0605");
					sb.append(solicitudVO.getCodigoEmp());
				} 
				else {
					sb.append("060500000");
					
				}
			}

			// Numero Telefono en el Empleo (segmento 07)
			if (solicitudVO.getNumTelefonoEmp() != null && solicitudVO.getNumTelefonoEmp().length() > 0) {
				sb.append("07").append(colocaDos(solicitudVO.getNumTelefonoEmp().length()));				
				sb.append(solicitudVO.getNumTelefonoEmp());
			}
			
			// Numero Extension en el Empleo (segmento 08) 
			if (solicitudVO.getNumExtensionEmp() != null && solicitudVO.getNumExtensionEmp().length() > 0) {
				sb.append("08").append(colocaDos(solicitudVO.getNumExtensionEmp().length()));				
				sb.append(solicitudVO.getNumExtensionEmp());
			}

			// Numero de Fax en el Empleo (segmento 09) 
			if (solicitudVO.getNumFaxEmp() != null && solicitudVO.getNumFaxEmp().length() > 0) {
				sb.append("09").append(colocaDos(solicitudVO.getNumFaxEmp().length()));				
				sb.append(solicitudVO.getNumFaxEmp());
			}
			
			// Puesto que ocupa el consumidor en la empresa (segmento 10)
			if (solicitudVO.getPuesto() != null && solicitudVO.getPuesto().length() > 0) {
				sb.append("10").append(colocaDos(solicitudVO.getPuesto().length()));
				sb.append(solicitudVO.getPuesto());
			}

			// Fecha de contratacion (segmento 11)
			if (solicitudVO.getFechaContratacion() != null) {
				String aux = formatoFecha(solicitudVO.getFechaContratacion()).toString();
				sb.append("11").append(colocaDos(aux.length()));
				sb.append(aux);
			}

			// Clave de la unidad monetaria (segmento 12)
			if (solicitudVO.getCveUnidadMonetaria() != null) {
				// The currency key is translated through the "Nac" mapping. A null result leaves
				// out segment 12.
				String aux = mapper.mapper("Nac", solicitudVO.getCveUnidadMonetaria(), true);
			
				if (aux != null) {
					sb.append("12").append(colocaDos(aux.length()));
					sb.append(aux);
				} 
			}
			
			// Sueldo del consumidor (segmento 13);
			if (solicitudVO.getSueldo() != null) {
				// The length is taken from the salary's toString, which is the same text appended
				// on the next line.
				sb.append("13").append(colocaDos(solicitudVO.getSueldo().toString().length()));	
				sb.append(solicitudVO.getSueldo());
			}

			// Base salarial (segmento 14), through the FPago catalog it is read back with
			if (solicitudVO.getCveSalarioBase() != null && solicitudVO.getCveSalarioBase().length() > 0) {
				String aux = mapper.mapper("FPago", solicitudVO.getCveSalarioBase(), true);
				sb.append("14").append(colocaDos(aux.length()));
				sb.append(aux);
			}

			// Clave interna del otorgante para el trabajador (segmento 15);
			if (solicitudVO.getCveEmpleado() != null && solicitudVO.getCveEmpleado().length() > 0) {
				sb.append("15").append(colocaDos(solicitudVO.getCveEmpleado().length()));
				sb.append(solicitudVO.getCveEmpleado());
			}

			// Fecha de la ultima actividad laboral (segmento 16);
			if (solicitudVO.getFechaUltDia() != null) {
				String aux = formatoFecha(solicitudVO.getFechaUltDia()).toString();
				sb.append("16").append(colocaDos(aux.length()));
				sb.append(aux);
			}
			return sb;
		} catch (Exception e) {
			// Every error in this method turns into an empty segment, so the caller sees no
			// exception.
			ConvertidorFormatosPrima.logger.error(new Date().toString()
					+ "ConvertidorFormatos::armaEmpleo::e::" + e.toString());
			return new StringBuffer();
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// armaCuentas
	///////////////////////////////////////////////////////////////////////////
	private StringBuffer armaCuentas(CuentaVO cuentaVO) {
		StringBuffer sb = new StringBuffer();

		try {
			// With no account number, grantor name or grantor key, no PI segment is produced.
			if (cuentaVO.getNoCuenta() == null && cuentaVO.getNombreOtorgante() == null && cuentaVO.getClaveOtorgante() == null)
				return new StringBuffer();
			sb.append("PI");

			// Numero de Cuenta
			if (cuentaVO.getNoCuenta() != null && cuentaVO.getNoCuenta().trim().length() > 0) {
				// The account number follows "PI" directly as length plus value, with no numeric
				// tag. Blank values are skipped, but the length counts the untrimmed text.
				sb.append(colocaDos(cuentaVO.getNoCuenta().length()));
				sb.append(cuentaVO.getNoCuenta());
			}

			// Clave de otorgante (segmento 00)
			if (cuentaVO.getClaveOtorgante() != null && cuentaVO.getClaveOtorgante().trim().length() > 0) {
				sb.append("00").append(colocaDos(cuentaVO.getClaveOtorgante().length()));
				sb.append(cuentaVO.getClaveOtorgante());
			}

			// Nombre corto del otorgante (segmento 01)
			if (cuentaVO.getNombreOtorgante() != null && cuentaVO.getNombreOtorgante().trim().length() > 0) {
				sb.append("01").append(colocaDos(cuentaVO.getNombreOtorgante().length()));
				sb.append(cuentaVO.getNombreOtorgante());
			}

			return sb;
		} catch (Exception e) {
			ConvertidorFormatosPrima.logger.error(new Date().toString()
					+ "ConvertidorFormatos::armaCuentas::e::"
					+ e.toString());

			return new StringBuffer();
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// armaAutenticacion
	///////////////////////////////////////////////////////////////////////////
	private StringBuffer armaAutenticacion(SolicitudVO solicitudVO) {
		StringBuffer sb = new StringBuffer();

		try {
			// Authentication is all or nothing. All five fields null gives an empty segment, and
			// some missing throws, which the catch also turns into an empty segment.
			if (solicitudVO.getTipoSalida() == null
					&& solicitudVO.getRefOperador() == null
					&& solicitudVO.getCuentaConTDC() == null
					&& solicitudVO.getCreditoHipotecario() == null
					&& solicitudVO.getCreditoAutomotriz() == null)
				return new StringBuffer();

			if (solicitudVO.getTipoSalida() == null
					|| solicitudVO.getRefOperador() == null
					|| solicitudVO.getCuentaConTDC() == null
					|| solicitudVO.getCreditoHipotecario() == null
					|| solicitudVO.getCreditoAutomotriz() == null)
				throw new Exception("Todos los campos son obligatorios");

			// Tag AU, length 03, value "RCN".
			sb.append("AU03").append("RCN");
			
			// Tipo de salida (segmento 00)
			sb.append("00").append(
					colocaDos(solicitudVO.getTipoSalida().toString()
							.length()));
			sb.append(solicitudVO.getTipoSalida().toString());
			// Referencia del operador (segmento 01)
			sb.append("01")
					.append(colocaDos(solicitudVO.getRefOperador().length()));
			sb.append(solicitudVO.getRefOperador());

			// Cuenta con Tarjeta de Credito (segmento 02)
			sb.append("02").append(
					colocaDos(solicitudVO.getCuentaConTDC().length()));
			sb.append(solicitudVO.getCuentaConTDC());
			
			// Ultimos cuatro digitos de tarjeta de credito (segmento 04)
			if( solicitudVO.getCuentaConTDC().compareTo("V") == 0 ) {
				sb.append("04").append(
						colocaDos(solicitudVO.getCuatroDigitos().length()));
				sb.append(solicitudVO.getCuatroDigitos());
			}

			// Hipoteca (segmento 07)
			sb.append("07").append(
					colocaDos(solicitudVO.getCreditoHipotecario().length()));
			sb.append(solicitudVO.getCreditoHipotecario());

			// Linea de automotriz (segmento 11)
			sb.append("11").append(
					colocaDos(solicitudVO.getCreditoAutomotriz().length()));
			sb.append(solicitudVO.getCreditoAutomotriz());

			return sb;
		} catch (Exception e) {
			ConvertidorFormatosPrima.logger.error(new Date().toString()
					+ "ConvertidorFormatos::armaAutenticacion::e::"
					+ e.toString());

			return new StringBuffer();
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// armaFin
	///////////////////////////////////////////////////////////////////////////
	private StringBuffer armaFin(StringBuffer intl) {
		StringBuffer sb = new StringBuffer();
		sb.append("ES05");
		// The end segment counts the whole response including itself, and 15 is its own size:
		// "ES05" (4) + five digits (5) + "0002**" (6). For example, a 1234-character body gives
		// 1249, written as "01249".
		StringBuffer aux = new StringBuffer("" + (intl.length() + 15));
		// Left-pads the total to five digits. A total above 99999 makes k negative, so no zeros
		// are added and the field grows past five characters.
		int k = 5 - aux.length();
		for (int i = 0; i < k; i++)
			sb.append("0");
		sb.append(aux);
		sb.append("0002**");
		return sb;
	}

	public StringBuffer respuestaINTL(EncabezadoVO encabezadoVO,
			SolicitudVO[] solicitudVO, CuentaVO[] cuentaVO, ResumenVO resumenVO,
			ConsultaEfectuadaVO[] consultaEfectuadaVO, boolean encontrado,
			int iTipoProd) {

		this.tipoProd = iTipoProd;

		encabezadoVO = (EncabezadoVO) this.preparaObjeto(encabezadoVO);

		// Elements 0 to 3 are always read, so the array needs at least four entries. These loops
		// run outside the try, so an exception here reaches the caller instead of producing an
		// empty result.
		for (int i = 0; i < 4; i++)
			solicitudVO[i] = (SolicitudVO) this.preparaObjeto(solicitudVO[i]);

		// Each prepared object is written back into the caller's array, so the caller's arrays are
		// changed in place.
		for (int i = 0; cuentaVO != null && i < cuentaVO.length; i++)
			cuentaVO[i] = (CuentaVO) this.preparaObjeto(cuentaVO[i]);

		for (int i = 0; consultaEfectuadaVO != null
				&& i < consultaEfectuadaVO.length; i++)
			consultaEfectuadaVO[i] = (ConsultaEfectuadaVO) this
					.preparaObjeto(consultaEfectuadaVO[i]);

		resumenVO = (ResumenVO) this.preparaObjeto(resumenVO);

		try {
			StringBuffer sbINTL = new StringBuffer();

			// Encabezado
			sbINTL.append(this.respuestaEncabezado(encabezadoVO, encontrado));
			// Datos primarios
			sbINTL.append(this.respuestaNombre(solicitudVO[0]));
			// Direccion
			for (int i = 0; i < 3; i++) {
				// Stops at the first request without address data, so at most three addresses are
				// sent and a gap ends the list.
				if (!solicitudVO[i].getDatosDireccion())
					break;
				try {
					sbINTL.append(this.respuestaDireccion(solicitudVO[i]));
				} catch (Exception e) {
					ConvertidorFormatosPrima.logger
							.error(new Date().toString() +
							"ConvertidorFormatos::respuestaINTL::respuestaDireccion::e::"
									+ e.toString());
					e.printStackTrace();
				}
			}

			// Empleo
			for (int i = 0; i < 2; i++) {
				// Same rule for employment: up to two entries, and the first one without
				// employment data stops the loop.
				if (!solicitudVO[i].getDatosEmpleo())
					break;
				try {
					sbINTL.append(this.respuestaEmpleo(solicitudVO[i]));
				} catch (Exception e) {
					ConvertidorFormatosPrima.logger.error(new Date().toString()
							+ "ConvertidorFormatos::respuestaINTL::respuestaEmpleo::e::"
							+ e.toString());
				}
			}

			// Cuentas
			if (encontrado && cuentaVO != null) {
				for (int i = 0; i < cuentaVO.length; i++) {
					try {
						sbINTL.append(this.respuestaCuenta(cuentaVO[i]));
					} catch (Exception e) {
						ConvertidorFormatosPrima.logger.error(new Date().toString()
								+ "ConvertidorFormatos::respuestaINTL::respuestaCuenta::e::"
								+ e.toString());
					}
				}
			}

			// Consultas Efectuadas
			if (consultaEfectuadaVO != null) {
				for (int k = 0; k < consultaEfectuadaVO.length; k++) {
					try {
						sbINTL.append(this
								.respuestaCEfectuada(consultaEfectuadaVO[k]));
					} catch (Exception e) {
						ConvertidorFormatosPrima.logger
								.error(new Date().toString()
										+ "ConvertidorFormatos::respuestaINTL::respuestaCEfectuada::e::"
										+ e.toString());
					}
				}
			}
			
			ConvertidorFormatosPrima.logger.error("*****************"+"Otorgante PRIMAAAAA::"+encabezadoVO.getNumeroOtorgante());
			
			// Resumen del reporte
			if ((encabezadoVO.getNumeroOtorgante().equals("000142")||encabezadoVO.getNumeroOtorgante().equals("000008")||encabezadoVO.getNumeroOtorgante().equals("000270")) && encontrado) {
			   sbINTL.append(this.respuestaResumenReporte(resumenVO));
			}

			// DECLARACIONES
				if (encontrado) {
					try {

						sbINTL.append(this
								.respuestaDeclaracionesConsumidor(resumenVO));
					} catch (Exception e) {
						ConvertidorFormatosPrima.logger
								.error(new Date().toString()
										+ "ConvertidorFormatos::respuestaINTL::respuestaDeclaracionesConsumidor::e::"
										+ e.toString());
					}
				}

			// SCORE
			if (resumenVO.getScores() != null && resumenVO.getScores().length > 0) {
				// respuestaScore is called once per score entry, and each call receives the whole
				// resumenVO.
				for (int k = 0; k < resumenVO.getScores().length; k++) {
					try {
						sbINTL.append(this.respuestaScore(resumenVO));
					} catch (Exception e) {
						ConvertidorFormatosPrima.logger
								.error(new Date().toString()
										+ "ConvertidorFormatos::respuestaINTL::respuestaScore::e::"
										+ e.toString());
					}
				}
			}

			// Fin
			sbINTL.append(this.respuestaFin(sbINTL, resumenVO));

			// Uppercasing happens after respuestaFin has measured the text, so the length in the
			// end segment is taken from the text before this conversion.
			sbINTL = new StringBuffer(sbINTL.toString().toUpperCase());

			return sbINTL;

		} catch (Exception e) {
			ConvertidorFormatosPrima.logger.error(new Date().toString()
					+ "ConvertidorFormatos::respuestaINTL::e::" + e.toString());
			e.printStackTrace();
			return new StringBuffer();
		}
	}

	private StringBuffer respuestaEncabezado(EncabezadoVO encabezadoVO, boolean encontrado) throws Exception{
		StringBuffer sb = new StringBuffer();

		try {
			sb.append("INTL");
			// The flag is kept in a field for later segment builders and is overwritten on every
			// header.
			this.bINTL12 = encabezadoVO.getINTL12();

			if (this.bINTL12)
				sb.append("12");
			else
				sb.append("11");

			// Numero de Referencia del Otorgante (00)
			sb.append(encabezadoVO.getNumeroReferencia().trim());

			// Rellena la informacion de espacios
			// con respecto a la logitug numero de referencia

			int lenr = encabezadoVO.getNumeroReferencia().trim().length();
			// Pads the reference with spaces to 25 characters. A longer reference is appended
			// whole, which moves every later fixed-position field.
			for (int r = lenr; r < 25; r++)
				sb.append(" ");

			// Clave del pais o Buro al cual le estas preguntando
			if ("MX".length() == 2
					&& "0000".length() == 4) {
				sb.append("MX"
						+ "0000");
			} else {
				throw new Exception( "Longitud de la clave pais o identificador de buro no valida");
			}

			// Obtiene la clave de usuario
			if (encabezadoVO.getClaveUsuario() != null) {
				// The user key must be exactly 10 characters. Any other length, or null, is
				// replaced by 10 spaces so the header layout stays the same.
				if (encabezadoVO.getClaveUsuario().length() == 10)
					sb.append(encabezadoVO.getClaveUsuario());
				else
					sb.append("          ");
			} else {
				sb.append("          ");
			}

			// Indicador de archivo
			if (encontrado)
				sb.append("1");
			else
				sb.append("0");

			// Clave de retorno para consumidor secundario
			if (encabezadoVO.getClaveRetorno() != null) {
				// Only a one-character return key is valid. Any other length throws, which empties
				// the entire response.
				if (encabezadoVO.getClaveRetorno().length() == 1) {
					sb.append(encabezadoVO.getClaveRetorno());
				} else {
					throw new Exception(
							"Clave de retorno para el consumidor secundario no valida");
				}
			} else {
				sb.append("0");
			}
			return sb;
		} catch (Exception e) {
			ConvertidorFormatosPrima.logger.error(new Date().toString()
					+ "ConvertidorFormatos::respuestaEncabezado::e::"
					+ e.toString());
			throw e;
		}
	}

	private StringBuffer respuestaNombre(SolicitudVO solicitudVO) throws Exception {
		StringBuffer sb = new StringBuffer();
		String aux = null;

		try {
			// Nombre Castellano
			sb.append(this.armaNombre(solicitudVO));

			// Demografico (Fecha defuncion)
			if (solicitudVO.getFechaDefuncion() != null) {
				aux = this.formatoFecha(solicitudVO.getFechaDefuncion()).toString();
				// Tag 20 with a fixed length of 08, so the formatted date is expected to be eight
				// characters.
				sb.append("2008").append(aux);
			}

			return sb;
		} catch (Exception e) {
			ConvertidorFormatosPrima.logger.error(new Date().toString()
					+ "ConvertidorFormatos::respuestaNombre::e::"
					+ e.toString());

			throw e;
		}

	}

	/**
	 * Builds text segments in which each field is a two-character tag, a two-character length and then
	 * the value. Fields are optional, and each method appends its fields in ascending tag order.
	 */

	
	/**********************************************************************************************************
	 * Método para mapear las respuestas de direccion a formato 
	 */
	private StringBuffer respuestaDireccion( SolicitudVO         solicitudVO) throws Exception{
		
		StringBuffer sb = new StringBuffer();
		
		try{
		
			sb.append(armaDireccion(solicitudVO));
							 
			// Tag 12 with fixed length 08, which relies on the formatted date being eight
			// characters.
			if( solicitudVO.getFechaReporteDomicilio( )!=null ){
					String aux =formatoFecha(solicitudVO.getFechaReporteDomicilio()).toString();
					sb.append("12").append("08").append(aux);
				}
				
			return sb;
		}
		catch(Exception e){
			e.printStackTrace();
			// Logs the failure and rethrows, so the caller decides what happens when an address
			// fails.
			logger.error(new StringBuilder( String.valueOf( new Date().toString() ) ).append( "ConvertidorFormatos::respuestaDireccion::e::").append( e.toString() ).toString());
			throw e;
		}
	}
	
	/*************************************************************************************************************
	 * Método para mapear las respuestas de respuesta de empleo a formato 
	 */
	private StringBuffer respuestaEmpleo( SolicitudVO         solicitudVO) {
		
		StringBuffer sb = new StringBuffer();
		String aux = null;
		
		try
		{
		    sb.append(armaEmpleo(solicitudVO));
		    
		  
		    if( solicitudVO.getFechaRegistroEmp()!=null){
				aux = formatoFecha(solicitudVO.getFechaRegistroEmp()).toString();
				sb.append("17").append("08").append(aux);
			}
			if( solicitudVO.getFechaVerifEmp()!=null ){
		        aux = formatoFecha(solicitudVO.getFechaVerifEmp()).toString();
		        sb.append("18").append("08").append(aux);
		    }
			// The declared length is 01, so the verification mode must be a single character.
			if(     solicitudVO.getModoVerificacion()!=null ){
		        sb.append("19").append("01").append(solicitudVO.getModoVerificacion());	   
		    }
			
		    return sb;
		}
		catch(Exception e){
			// An employment failure yields an empty buffer rather than an exception.
			logger.error(new StringBuilder( String.valueOf( new Date().toString() ) ).append( "ConvertidorFormatos::respuestaEmpleo::e::").append( e.toString() ).toString());
			return new StringBuffer();
		}
	}
	
	/*************************************************************************************************************
	 * Método para armar Tradeline a partir de los componentes de la respuesta de una solicitud 
	 */
	private StringBuffer respuestaCuenta( CuentaVO             cuentaVO) {

		StringBuffer sb = new StringBuffer();
		String aux = null;

		try {
			// The TL header is followed directly by the length and value of the update date, with
			// no field tag.
			sb.append("TL");

			if (cuentaVO.getFechaActualizacion() != null) {
				aux = formatoFecha(cuentaVO.getFechaActualizacion()).toString();

				sb.append(colocaDos(aux.length()));
				sb.append(aux);
			}
			
			// The disputed-record field is emitted under tag 00 only when the value is positive.
			if( cuentaVO.getRegImpugnado() > 0 ){
				sb.append("00").append(colocaDos( String.valueOf(cuentaVO.getRegImpugnado()).length() ));
				sb.append( cuentaVO.getRegImpugnado());
			}

			// ---- Largo de ClaveOtorgante = 10
			if (        cuentaVO.getClaveOtorgante() !=null ){
				if ( cuentaVO.getClaveOtorgante().length()>0 && cuentaVO.getClaveOtorgante().length()<=10 ){	
					sb.append("01").append(colocaDos( cuentaVO.getClaveOtorgante().length() ));
					sb.append(cuentaVO.getClaveOtorgante());
				}
				else{
					// Tag 01 with declared length 10 and ten blanks. The TL segment therefore
					// always carries field 01, even when the key is empty or longer than ten
					// characters.
					sb.append("0110          ");	
				}
			}
			else{
				// Same blank ten-character placeholder as above, used when the key is null.
				sb.append("0110          ");
			}

			if ( cuentaVO.getNombreOtorgante() != null ) {
				sb.append("02").append(colocaDos( cuentaVO.getNombreOtorgante().length() ));
				sb.append(cuentaVO.getNombreOtorgante());
			}

			if (  cuentaVO.getNumTelOtorgante()!=null  ) {
				sb.append("03").append(colocaDos( cuentaVO.getNumTelOtorgante().length() ));
				sb.append(cuentaVO.getNumTelOtorgante());
			}

			if (  cuentaVO.getNoCuenta()!=null ) {
				sb.append("04").append(colocaDos( cuentaVO.getNoCuenta().length() ));
				sb.append(cuentaVO.getNoCuenta());
			}

			// Codigo validado contra cadena de la claveTipoResp
			if (cuentaVO.getCveTipoResp() != null && !cuentaVO.getCveTipoResp().trim().equals("T")) {
				aux = mapper.mapper("TResp", cuentaVO.getCveTipoResp().trim(), true);
				if (aux != null) {
					sb.append("05").append(colocaDos(aux.length()));
					sb.append(aux);
				}
			}

			// Tipo de Cuenta
			if (cuentaVO.getTipoCta() != null) {
				aux = mapper.mapper("TCuen", cuentaVO.getTipoCta().toString(), true);
				if (aux != null) {
					sb.append("06").append(colocaDos(aux.length()));
					sb.append(aux);
				}
			}

			// Clave de Contrato
			if (      cuentaVO.getCveContrato()!=null ){
				// The length is fixed at 02 rather than measured, so the TCont mapping must yield
				// exactly two characters to keep the following fields aligned.
				sb.append("0702");
				sb.append( mapper.mapper("TCont", cuentaVO.getCveContrato().toString(),true));
			}
		    // Clave de Moneda
		    if ( cuentaVO.getClaveUnidadMonetaria()!=null ) {
		    	// Same fixed length 02 for the Nac currency mapping.
		    	sb.append("0802");
		        sb.append(mapper.mapper("Nac",cuentaVO.getClaveUnidadMonetaria(),true));	   
		    }
			
			// Only values from 0 to 999999999 are written, so the value has at most nine digits. A
			// negative amount omits the field. For example, 1500 is four digits long, so tag 09 is
			// followed by the length of 4 and then 1500.
			if (cuentaVO.getValorActivo() >= 0 && cuentaVO.getValorActivo() <= 999999999) {
				sb.append("09").append(colocaDos(Long.toString(cuentaVO.getValorActivo()).length()));
				sb.append(cuentaVO.getValorActivo());
			}

			// Payment counts are limited to four digits. Negative counts are left out.
			if (cuentaVO.getNumPagos() >= 0 && cuentaVO.getNumPagos() <= 9999) {
				sb.append("10").append(colocaDos(Long.toString(cuentaVO.getNumPagos()).length()));
				sb.append(cuentaVO.getNumPagos());
			}

			if (cuentaVO.getFrecPagos() != null) {
				aux = mapper.mapper("FPago", cuentaVO.getFrecPagos(), true);
				if (aux != null) {
					sb.append("11").append(colocaDos(aux.length()));
					sb.append(aux);
				}
			}

			if (cuentaVO.getMontoPagar() >= 0 && cuentaVO.getMontoPagar() <= 999999999) {
				sb.append("12").append(colocaDos(Long.toString(cuentaVO.getMontoPagar()).length()));
				sb.append(cuentaVO.getMontoPagar());
			}

			if (cuentaVO.getFechaApertura() != null) {
				aux = formatoFecha(cuentaVO.getFechaApertura()).toString();
				sb.append("13").append(colocaDos(aux.length()));
				sb.append(aux);
			}

			if (cuentaVO.getFechaUltimoPago() != null) {
				aux = formatoFecha(cuentaVO.getFechaUltimoPago()).toString();
				sb.append("14").append(colocaDos(aux.length()));
				sb.append(aux);
			}

			if (cuentaVO.getFechaUltimaCompra() != null) {
				aux = formatoFecha(cuentaVO.getFechaUltimaCompra()).toString();
				sb.append("15").append(colocaDos(aux.length()));
				sb.append(aux);
			}

			if (cuentaVO.getFechaCierreCta() != null) {
				aux = formatoFecha(cuentaVO.getFechaCierreCta()).toString();
				sb.append("16").append(colocaDos(aux.length()));
				sb.append(aux);
			}

			if (cuentaVO.getFechaRep() != null) {
				aux = formatoFecha(cuentaVO.getFechaRep()).toString();
				sb.append("17").append(colocaDos(aux.length()));
				sb.append(aux);
			}

			if (cuentaVO.getModoReportar()!=null) {
				sb.append("18").append(colocaDos( cuentaVO.getModoReportar().toString().length() ));
				sb.append(cuentaVO.getModoReportar().toString());
			}

			if (cuentaVO.getFechaUltCeros() != null) {
				aux = formatoFecha(cuentaVO.getFechaUltCeros()).toString();
				sb.append("19").append(colocaDos(aux.length()));
				sb.append(aux);
			}

			if (cuentaVO.getGarantia()!=null) {
				sb.append("20").append(colocaDos( cuentaVO.getGarantia().length() ));
				sb.append(cuentaVO.getGarantia());
			}

			if (cuentaVO.getCreditoMaximo() >= 0 && cuentaVO.getCreditoMaximo() <= 999999999) {
				sb.append("21").append(colocaDos(Long.toString(cuentaVO.getCreditoMaximo()).length()));
				sb.append(cuentaVO.getCreditoMaximo());
			}

			if (cuentaVO.getSaldoActual() >= 0 && cuentaVO.getSaldoActual() <= 999999999) {
				sb.append("22").append(colocaDos(Long.toString(cuentaVO.getSaldoActual()).length()));
				sb.append(cuentaVO.getSaldoActual());
			}

			if (cuentaVO.getLimiteCredito() >= 0 && cuentaVO.getLimiteCredito() <= 999999999) {
				sb.append("23").append(colocaDos(Long.toString(cuentaVO.getLimiteCredito()).length()));
				sb.append(cuentaVO.getLimiteCredito());
			}

			if (cuentaVO.getSaldoVencido() >= 0 && cuentaVO.getSaldoVencido() <= 999999999) {
				sb.append("24").append(colocaDos(Long.toString(cuentaVO.getSaldoVencido()).length()));
				sb.append(cuentaVO.getSaldoVencido());
			}

			if (cuentaVO.getNumPagosVencidos() >= 0 && cuentaVO.getNumPagosVencidos() <= 9999) {
				sb.append("25")
						.append(colocaDos(Long.toString(cuentaVO.getNumPagosVencidos()).length()));
				sb.append(cuentaVO.getNumPagosVencidos());
			}

			if (cuentaVO.getFormaPagos()!=null) {
				// A one-character value is left-padded to match the fixed length 02, e.g. "1"
				// gives "260201". Two-character values pass through unchanged.
				aux = cuentaVO.getFormaPagos().length()==1 ? "0"+cuentaVO.getFormaPagos():cuentaVO.getFormaPagos();
				sb.append("2602").append(aux);
			}

			if (cuentaVO.getFormaPagoHist()!=null) {
				sb.append("27").append(colocaDos( cuentaVO.getFormaPagoHist().toString().length() ));
				sb.append(cuentaVO.getFormaPagoHist().toString());
			}

			if (cuentaVO.getFechaRecHistPago() != null) {
				aux = formatoFecha(cuentaVO.getFechaRecHistPago()).toString();
				sb.append("28").append(colocaDos(aux.length()));
				sb.append(aux);
			}

			if (cuentaVO.getFechaAntiguaHistPago() != null) {
				aux = formatoFecha(cuentaVO.getFechaAntiguaHistPago()).toString();
				sb.append("29").append(colocaDos(aux.length()));
				sb.append(aux);
			}

			// Clave de observación, mapeada con el catálogo CObs
			if (cuentaVO.getCveobservacion()!=null ) {
				logger.debug( "--- convertidor mapeo cveObs 1: " );
				// The observation is written only when it is not blank and its CObs mapping is
				// neither "01" nor empty. If the mapping returns null, equals throws, and the
				// catch below drops the whole account segment.
				if ( !cuentaVO.getCveobservacion().trim().equals( "" ) &&
					 !mapper.mapper("CObs",cuentaVO.getCveobservacion().toString(),true).equals("01") &&
					 !mapper.mapper("CObs",cuentaVO.getCveobservacion().toString(),true).equals("")) {
				
					logger.debug( "--- convertidor mapeo cveObs 2: cuentaVO.getCveobservacion() " + cuentaVO.getCveobservacion()); 
					logger.debug("--- cveObs 3: " +mapper.mapper("CObs",cuentaVO.getCveobservacion(),true) );
					
					sb.append("3002");
					sb.append(mapper.mapper("CObs",cuentaVO.getCveobservacion().toString(),true));
				}
			}

			// Counts from 1 to 99 are written. Zero is left out, unlike the amount fields above,
			// which accept zero.
			if (cuentaVO.getTotalPagosCalificados2() > 0 && cuentaVO.getTotalPagosCalificados2() <= 99) {
				sb.append("32").append(colocaDos(Long.toString(cuentaVO.getTotalPagosCalificados2()).length()));
				sb.append(cuentaVO.getTotalPagosCalificados2());
			}

			if (cuentaVO.getTotalPagosCalificados3() > 0 && cuentaVO.getTotalPagosCalificados3() <= 99) {
				sb.append("33").append(colocaDos(Long.toString(cuentaVO.getTotalPagosCalificados3()).length()));
				sb.append(cuentaVO.getTotalPagosCalificados3());
			}

			if (cuentaVO.getTotalPagosCalificados4() > 0 && cuentaVO.getTotalPagosCalificados4() <= 99) {
				sb.append("34").append(colocaDos(Long.toString(cuentaVO.getTotalPagosCalificados4()).length()));
				sb.append(cuentaVO.getTotalPagosCalificados4());
			}

			if (cuentaVO.getTotalPagosCalificados5() > 0 && cuentaVO.getTotalPagosCalificados5() <= 99) {
				sb.append("35").append(colocaDos(Long.toString(cuentaVO.getTotalPagosCalificados5()).length()));
				sb.append(cuentaVO.getTotalPagosCalificados5());
			}

			if (cuentaVO.getFechaInicioFin() != null) {
				aux = formatoFecha(cuentaVO.getFechaInicioFin()).toString();
				// The length is fixed at 08 here, whereas the other dates in this method use the
				// measured length of the formatted text.
				sb.append("42").append("08");
				sb.append(aux);
			}

			return sb;
		}
		catch(Exception e){
			logger.error(			 
					new StringBuilder( String.valueOf( new Date().toString() ) ).append( "ConvertidorFormatos::respuestaCuenta::e::").append( e.toString() ).toString());
			return new StringBuffer();
	
		}	
	}

	 
   /*************************************************************************************************************
	* Método para armar las Consultas Efectuadas a partir de los componentes de la respuesta de una solicitud
	* 
*/
	private StringBuffer respuestaCEfectuada( ConsultaEfectuadaVO consultaEfectuadaVO) throws Exception{
		    
		StringBuffer sb = new StringBuffer();
		try{ 
		  
			// The whole IQ segment is emitted only when the registration date exists. Otherwise
			// the result is an empty buffer.
			if ( consultaEfectuadaVO.getFechaRegistro()!=null ) {
		    		sb.append("IQ");
		    		sb.append("08").append( formatoFecha( consultaEfectuadaVO.getFechaRegistro()));
		    	   
					if( consultaEfectuadaVO.getNombreOtorgante()!=null ){
					    	// Names of 1 to 16 characters are written as they are. Longer names
					    	// are cut to the first 16 characters. An empty name is omitted.
					    	if( consultaEfectuadaVO.getNombreOtorgante().length()>0 && consultaEfectuadaVO.getNombreOtorgante().length()<=16){	
					    		sb.append("02").append(colocaDos( consultaEfectuadaVO.getNombreOtorgante().length() ));
					            sb.append(             consultaEfectuadaVO.getNombreOtorgante());
					    	}
					    	else if(consultaEfectuadaVO.getNombreOtorgante().length()>16 ){
					        	sb.append("0216").append(consultaEfectuadaVO.getNombreOtorgante().substring(0,16));
					        }
					}

					if( consultaEfectuadaVO.getNumTelOtorgante()!=null ){
					        sb.append("03").append(colocaDos( 	consultaEfectuadaVO.getNumTelOtorgante().length() ));
						    sb.append( consultaEfectuadaVO.getNumTelOtorgante());
					}
					if( consultaEfectuadaVO.getCveContrato()!=null ) {
						String temporal = mapper.mapper("TCont", consultaEfectuadaVO.getCveContrato(), true);
				        // A mapping that returns the text "NULL", in any letter case, is treated
				        // the same as no mapping.
				        if ( temporal!=null && !temporal.toUpperCase().equals( "NULL" ) ) 	{	
				        	sb.append("0402");
				        	sb.append(temporal);
				        }
					}
					if( consultaEfectuadaVO.getClaveUnidadMonetaria()!=null ){
				    	sb.append("0502");
				        sb.append(mapper.mapper("Nac",consultaEfectuadaVO.getClaveUnidadMonetaria(),true));	   
					}
					// The contract amount is written unconditionally. A null amount throws here,
					// and the exception is rethrown below.
					sb.append("06").append(colocaDos( consultaEfectuadaVO.getImporteContrato().length() ));
		            sb.append( consultaEfectuadaVO.getImporteContrato());
					       
					if( consultaEfectuadaVO.getCveTipoResp()!=null ){	   
						sb.append("07").append(colocaDos( consultaEfectuadaVO.getCveTipoResp().toString().length() ));
			    	    sb.append( consultaEfectuadaVO.getCveTipoResp().toString());
					}
					if( consultaEfectuadaVO.getConsNuevo()!=null ){
					    // The declared length is 01, so the new-inquiry value must be a single
					    // character.
					    sb.append("0801");
					    sb.append(consultaEfectuadaVO.getConsNuevo());
					}
		    }
		   
		    return sb;
		}
		catch(Exception e){   
	    	logger.error(		 
	        		new StringBuilder( String.valueOf( new Date().toString() ) ).append( "ConvertidorFormatos::respuestaCEfectuada::e::").append( e.toString() ).toString());
	    	throw e;
	    }
	}

	/**
	 * Builds the tagged text segments of a report from a ResumenVO. Each field is written as a
	 * two-digit field id, a length and then the value. Any field that is absent or out of range is
	 * left out rather than padded.
	 */


	/**
	 * Writes the full summary segment. It opens with RS and the entry date, then fields 00 to 41
	 * in ascending id order.
	 */
	private StringBuffer respuestaResumenReporte(ResumenVO resumenVO) {
		StringBuffer sb = new StringBuffer();
		String aux = null;
		try {
			if (resumenVO.getFechaIngreso() != null) {

				// The tag fixes this value's length at 08, so the text from formatoFecha must be
				// exactly that long.
				aux = formatoFecha(resumenVO.getFechaIngreso()).toString();
				sb.append("RS08").append(aux);
			}

			// A two-digit counter is written only when it is between 0 and 99. A negative or wider
			// value drops the field instead of breaking the fixed width.
			if (resumenVO.getNMOP7act() >= 0 && resumenVO.getNMOP7act() <= 99) {
				sb.append("0002").append(colocaDos(resumenVO.getNMOP7act()));
			}
			if (resumenVO.getNMOP6act() >= 0 && resumenVO.getNMOP6act() <= 99) {
				sb.append("0102").append(colocaDos(resumenVO.getNMOP6act()));
			}
			if (resumenVO.getNMOP5act() >= 0 && resumenVO.getNMOP5act() <= 99) {
				sb.append("0202").append(colocaDos(resumenVO.getNMOP5act()));
			}
			if (resumenVO.getNMOP4act() >= 0 && resumenVO.getNMOP4act() <= 99) {
				sb.append("0302").append(colocaDos(resumenVO.getNMOP4act()));
			}
			if (resumenVO.getNMOP3act() >= 0 && resumenVO.getNMOP3act() <= 99) {
				sb.append("0402").append(colocaDos(resumenVO.getNMOP3act()));
			}
			if (resumenVO.getNMOP2act() >= 0 && resumenVO.getNMOP2act() <= 99) {
				sb.append("0502").append(colocaDos(resumenVO.getNMOP2act()));
			}
			if (resumenVO.getNMOP1act() >= 0 && resumenVO.getNMOP1act() <= 99) {
				sb.append("0602").append(colocaDos(resumenVO.getNMOP1act()));
			}
			if (resumenVO.getNMOP0act() >= 0 && resumenVO.getNMOP0act() <= 99) {
				sb.append("0702").append(colocaDos(resumenVO.getNMOP0act()));
			}
			if (resumenVO.getNMOPURact() >= 0 && resumenVO.getNMOPURact() <= 99) {
				sb.append("0802").append(colocaDos(resumenVO.getNMOPURact()));
			}

			// Account counts use a four-digit width, so the accepted range is 0 to 9999.
			if (resumenVO.getNCuentas() >= 0 && resumenVO.getNCuentas() <= 9999) {
				sb.append("0904").append(colocaCuatro(resumenVO.getNCuentas()));
			}

			if (resumenVO.getNCuentasPFH() >= 0
					&& resumenVO.getNCuentasPFH() <= 9999) {
				sb.append("1004").append(
						colocaCuatro(resumenVO.getNCuentasPFH()));
			}
			if (resumenVO.getNCuentasRA() >= 0
					&& resumenVO.getNCuentasRA() <= 9999) {
				sb.append("1104").append(
						colocaCuatro(resumenVO.getNCuentasRA()));
			}
			if (resumenVO.getNCuentasC() >= 0
					&& resumenVO.getNCuentasC() <= 9999) {
				sb.append("1204").append(colocaCuatro(resumenVO.getNCuentasC()));
			}
			if (resumenVO.getNCuentasNA() >= 0
					&& resumenVO.getNCuentasNA() <= 9999) {
				sb.append("1304").append(
						colocaCuatro(resumenVO.getNCuentasNA()));
			}
			if (resumenVO.getNCuentasCHN() >= 0
					&& resumenVO.getNCuentasCHN() <= 9999) {
				sb.append("1404").append(
						colocaCuatro(resumenVO.getNCuentasCHN()));
			}
			// Fields 15 and 16 go back to the two-digit width and range.
			if (resumenVO.getNCuentasD() >= 0 && resumenVO.getNCuentasD() <= 99) {
				sb.append("1502").append(colocaDos(resumenVO.getNCuentasD()));
			}
			if (resumenVO.getNSolicitudesU6M() >= 0
					&& resumenVO.getNSolicitudesU6M() <= 99) {
				sb.append("1602").append(
						colocaDos(resumenVO.getNSolicitudesU6M()));
			}
			// A null here throws, and the catch then returns an empty segment, not a partial one.
			if (resumenVO.getIdNuevaDireccionU60D().length() == 1) {
				sb.append("1701").append(resumenVO.getIdNuevaDireccionU60D());
			}
			if (resumenVO.getMensajeAlerta().length() == 5) {
				sb.append("1805").append(resumenVO.getMensajeAlerta());
			}
			// A null value is sent as "1901N". A non-null value is written only when it is exactly
			// one character long.
			if (resumenVO.getIdExisDeclaraciones() != null) {
				if (resumenVO.getIdExisDeclaraciones().length() == 1) {
					sb.append("1901").append(
							resumenVO.getIdExisDeclaraciones());
				}
			} else {
				sb.append("1901N");
			}

			//20 RESUMEN
			sb.append("2002MX");
			// From field 21 on, amounts have variable length: the id, then the digit count, then
			// the digits. For example, 12345 gives a length of 5. The 999999999 cap keeps the
			// count at most 9.
			if (resumenVO.getTCreditoMaximo() >= 0
					&& resumenVO.getTCreditoMaximo() <= 999999999) {
				sb.append("21").append(
						colocaDos(String.valueOf(
								resumenVO.getTCreditoMaximo()).length()));
				sb.append(resumenVO.getTCreditoMaximo());
			}

			if (resumenVO.getTLimiteCreditoCRyA() >= 0
					&& resumenVO.getTLimiteCreditoCRyA() <= 999999999) {
				sb.append("22").append(
						colocaDos(String.valueOf(
								resumenVO.getTLimiteCreditoCRyA()).length()));
				sb.append(resumenVO.getTLimiteCreditoCRyA());
			}

			if (resumenVO.getTSaldosActualesCRyA() >= 0
					&& resumenVO.getTSaldosActualesCRyA() <= 999999999) {
				sb.append("23").append(
						colocaDos(String.valueOf(
								resumenVO.getTSaldosActualesCRyA()).length()));
				sb.append(resumenVO.getTSaldosActualesCRyA());
			}

			if (resumenVO.getTSaldosVencidosCRyA() >= 0
					&& resumenVO.getTSaldosVencidosCRyA() <= 999999999) {
				sb.append("24").append(
						colocaDos(String.valueOf(
								resumenVO.getTSaldosVencidosCRyA()).length()));
				sb.append(resumenVO.getTSaldosVencidosCRyA());
			}

			if (resumenVO.getTPagosCRyA() >= 0
					&& resumenVO.getTPagosCRyA() <= 999999999) {
				sb.append("25").append(
						colocaDos(String.valueOf(resumenVO.getTPagosCRyA())
								.length()));
				sb.append(resumenVO.getTPagosCRyA());
			}

			// This value is capped at 999, so its length is 1 to 3.
			if (resumenVO.getPLimiteCreditoUsado() >= 0
					&& resumenVO.getPLimiteCreditoUsado() <= 999) {
				sb.append("26").append(
						colocaDos(String.valueOf(
								resumenVO.getPLimiteCreditoUsado()).length()));
				sb.append(resumenVO.getPLimiteCreditoUsado());
			}

			if (resumenVO.getTCreditosMaximosCuentasPFyH() >= 0
					&& resumenVO.getTCreditosMaximosCuentasPFyH() <= 999999999) {
				sb.append("27").append(
						colocaDos(String.valueOf(
								resumenVO.getTCreditosMaximosCuentasPFyH())
								.length()));
				sb.append(resumenVO.getTCreditosMaximosCuentasPFyH());
			}

			if (resumenVO.getTSaldosActualesCPFyH() >= 0
					&& resumenVO.getTSaldosActualesCPFyH() <= 999999999) {
				sb.append("28").append(
						colocaDos(String.valueOf(
								resumenVO.getTSaldosActualesCPFyH()).length()));
				sb.append(resumenVO.getTSaldosActualesCPFyH());
			}

			if (resumenVO.getTSaldosVencidosCPFyH() >= 0
					&& resumenVO.getTSaldosVencidosCPFyH() <= 999999999) {
				sb.append("29").append(
						colocaDos(String.valueOf(
								resumenVO.getTSaldosVencidosCPFyH()).length()));
				sb.append(resumenVO.getTSaldosVencidosCPFyH());
			}

			if (resumenVO.getITotalPagosCPFyH() >= 0
					&& resumenVO.getITotalPagosCPFyH() <= 999999999) {
				sb.append("30").append(
						colocaDos(String.valueOf(
								resumenVO.getITotalPagosCPFyH()).length()));
				sb.append(resumenVO.getITotalPagosCPFyH());
			}

			// Fields 31 to 33 go back to the fixed two-digit form.
			if (resumenVO.getNMOP96() >= 0 && resumenVO.getNMOP96() <= 99) {
				sb.append("3102").append(colocaDos(resumenVO.getNMOP96()));
			}
			if (resumenVO.getNMOP97() >= 0 && resumenVO.getNMOP97() <= 99) {
				sb.append("3202").append(colocaDos(resumenVO.getNMOP97()));
			}
			if (resumenVO.getNMOP99() >= 0 && resumenVO.getNMOP99() <= 99) {
				sb.append("3302").append(colocaDos(resumenVO.getNMOP99()));
			}
			if (resumenVO.getFechaApAntigua() != null) {
				aux = formatoFecha(resumenVO.getFechaApAntigua()).toString();
				sb.append("3408").append(aux);
			}
			if (resumenVO.getFechaApReciente() != null) {
				aux = formatoFecha(resumenVO.getFechaApReciente()).toString();
				sb.append("3508").append(aux);
			}

			if (resumenVO.getNtSolicitudes() >= 0
					&& resumenVO.getNtSolicitudes() <= 99) {
				// The range check keeps this length at 1 or 2.
				sb.append("36").append(
						colocaDos(String.valueOf(resumenVO.getNtSolicitudes())
								.length()));
				sb.append(resumenVO.getNtSolicitudes());
			}

			if (resumenVO.getFechaRecienteSolRep() != null) {
				aux = formatoFecha(resumenVO.getFechaRecienteSolRep()).toString();
				sb.append("3708").append(aux);
			}

			if (resumenVO.getNtCuentasDespCobranza() >= 0
					&& resumenVO.getNtCuentasDespCobranza() <= 99) {
				sb.append("38").append(
						colocaDos(String.valueOf(
								resumenVO.getNtCuentasDespCobranza()).length()));
				sb.append(resumenVO.getNtCuentasDespCobranza());
			}

			if (resumenVO.getFechaAbrirDespacho() != null) {
				aux = formatoFecha(resumenVO.getFechaAbrirDespacho()).toString();
				sb.append("3908").append(aux);
			}

			if (resumenVO.getNSoLDespacho() >= 0
					&& resumenVO.getNSoLDespacho() <= 99) {
				sb.append("40").append(
						colocaDos(String.valueOf(resumenVO.getNSoLDespacho())
								.length()));
				sb.append(resumenVO.getNSoLDespacho());
			}

			if (resumenVO.getFechaSoLDespacho() != null) {
				aux = formatoFecha(resumenVO.getFechaSoLDespacho()).toString();
				sb.append("4108").append(aux);
			}

		} catch (Exception e) {
			// Any failure drops everything built so far, so callers get either a complete segment
			// or an empty one.
			logger.error("respuestaResumenReporte:  " + new Date().toString());
			logger.error("ConvertidorFormatos::respuestaResumenReporte::e::" + e);
			e.printStackTrace();
			sb = new StringBuffer();
		}

		return sb;
	}

	/**
	 * Writes the shorter summary: the date header and amount fields 21 to 30. Without an entry
	 * date it returns an empty buffer, since every field is nested under that check.
	 */
	private StringBuffer respuestaResumenReporte2(ResumenVO resumenVO) {
		StringBuffer sb = new StringBuffer();
		String aux = null;
		try {
			
			if (resumenVO.getFechaIngreso() != null) {

				aux = formatoFecha(resumenVO.getFechaIngreso()).toString();
				sb.append("RS08").append(aux);

				//20 RESUMEN
				sb.append("2002MX");
				if (resumenVO.getTCreditoMaximo() >= 0
						&& resumenVO.getTCreditoMaximo() <= 999999999) {
					sb.append("21").append(
							colocaDos(String.valueOf(
									resumenVO.getTCreditoMaximo()).length()));
					sb.append(resumenVO.getTCreditoMaximo());
				}

				if (resumenVO.getTLimiteCreditoCRyA() >= 0
						&& resumenVO.getTLimiteCreditoCRyA() <= 999999999) {
					sb.append("22").append(
							colocaDos(String.valueOf(
									resumenVO.getTLimiteCreditoCRyA()).length()));
					sb.append(resumenVO.getTLimiteCreditoCRyA());
				}

				if (resumenVO.getTSaldosActualesCRyA() >= 0
						&& resumenVO.getTSaldosActualesCRyA() <= 999999999) {
					sb.append("23").append(
							colocaDos(String.valueOf(
									resumenVO.getTSaldosActualesCRyA()).length()));
					sb.append(resumenVO.getTSaldosActualesCRyA());
				}

				if (resumenVO.getTSaldosVencidosCRyA() >= 0
						&& resumenVO.getTSaldosVencidosCRyA() <= 999999999) {
					sb.append("24").append(
							colocaDos(String.valueOf(
									resumenVO.getTSaldosVencidosCRyA()).length()));
					sb.append(resumenVO.getTSaldosVencidosCRyA());
				}

				if (resumenVO.getTPagosCRyA() >= 0
						&& resumenVO.getTPagosCRyA() <= 999999999) {
					sb.append("25").append(
							colocaDos(String.valueOf(resumenVO.getTPagosCRyA())
									.length()));
					sb.append(resumenVO.getTPagosCRyA());
				}

				if (resumenVO.getPLimiteCreditoUsado() >= 0
						&& resumenVO.getPLimiteCreditoUsado() <= 999) {
					sb.append("26").append(
							colocaDos(String.valueOf(
									resumenVO.getPLimiteCreditoUsado()).length()));
					sb.append(resumenVO.getPLimiteCreditoUsado());
				}

				if (resumenVO.getTCreditosMaximosCuentasPFyH() >= 0
						&& resumenVO.getTCreditosMaximosCuentasPFyH() <= 999999999) {
					sb.append("27").append(
							colocaDos(String.valueOf(
									resumenVO.getTCreditosMaximosCuentasPFyH())
									.length()));
					sb.append(resumenVO.getTCreditosMaximosCuentasPFyH());
				}

				if (resumenVO.getTSaldosActualesCPFyH() >= 0
						&& resumenVO.getTSaldosActualesCPFyH() <= 999999999) {
					sb.append("28").append(
							colocaDos(String.valueOf(
									resumenVO.getTSaldosActualesCPFyH()).length()));
					sb.append(resumenVO.getTSaldosActualesCPFyH());
				}

				if (resumenVO.getTSaldosVencidosCPFyH() >= 0
						&& resumenVO.getTSaldosVencidosCPFyH() <= 999999999) {
					sb.append("29").append(
							colocaDos(String.valueOf(
									resumenVO.getTSaldosVencidosCPFyH()).length()));
					sb.append(resumenVO.getTSaldosVencidosCPFyH());
				}

				if (resumenVO.getITotalPagosCPFyH() >= 0
						&& resumenVO.getITotalPagosCPFyH() <= 999999999) {
					sb.append("30").append(
							colocaDos(String.valueOf(
									resumenVO.getITotalPagosCPFyH()).length()));
					sb.append(resumenVO.getITotalPagosCPFyH());
				}
			}

		} catch (Exception e) {
			logger.error(""
					+ new Date().toString()
					+ "ConvertidorFormatos::respuestaResumenReporte2::e::"
					+ e.toString());
			sb = new StringBuffer();
		}

		return sb;
	}

	/**
	 * Writes one alert segment. Its header is HI when the label type is exactly "inquiry"
	 * (case-sensitive) and HR for any other value.
	 */
	private StringBuffer respuestaHawkAlert(ResumenVO resumenVO) {
		StringBuffer sb = new StringBuffer();
		try {
			// A null label type throws here.
			if (resumenVO.getTipoEtiqueta().equals("inquiry")) {
				sb.append("HI");
			} else {
				sb.append("HR");
			}
			// The date follows the header directly with length 08 and no field id.
			if (resumenVO.getFechaReporte() != null) {
				sb.append("08").append(
						formatoFecha(resumenVO.getFechaReporte()));
			}
			if (resumenVO.getCodigoMensaje() != null
					&& resumenVO.getCodigoMensaje().length() > 0
					&& resumenVO.getCodigoMensaje().length() <= 999) {
				sb.append("00").append(
						colocaDos(resumenVO.getCodigoMensaje().length()))
						.append(resumenVO.getCodigoMensaje());
			}
			// Each text field is written only when it is non-empty and within its limit: 16
			// characters here, 48 for the description. Otherwise it is omitted.
			if (resumenVO.getNombreClave() != null
					&& resumenVO.getNombreClave().length() > 0
					&& resumenVO.getNombreClave().length() <= 16) {
				sb.append("01").append(
						colocaDos(resumenVO.getNombreClave().length())).append(
						resumenVO.getNombreClave());
			}
			if (resumenVO.getDescripcion() != null
					&& resumenVO.getDescripcion().length() > 0
					&& resumenVO.getDescripcion().length() <= 48) {
				sb.append("02").append(
						colocaDos(resumenVO.getDescripcion().length())).append(
						resumenVO.getDescripcion());
			}

		} catch (Exception e) {
			logger.error(""
					+ new Date().toString()
					+ "ConvertidorFormatos::respuestaHawkAlert::e::"
					+ e.toString());
			new StringBuffer();
		}
		return sb;
	}

	/**
	 * Writes a CR segment holding the declaration text. With a null declaration it returns an
	 * empty buffer.
	 */
	private StringBuffer respuestaDeclaracionesConsumidor(ResumenVO resumenVO) {
		StringBuffer sb = new StringBuffer();
		StringBuffer aux = null;
		try {
			if (resumenVO.getDeclaracion() != null) {

				aux = new StringBuffer(String
						.valueOf(resumenVO.getDeclaracion().length()));
				// the declaration length is left-padded with zeros to four digits
				int k = 4 - aux.length();
				sb.append("CR04");
				// For a 37-character declaration, k is 2 and the length is written as "0037". When
				// the length already has four or more digits, the loop does not run.
				for (int i = 0; i < k; i++) {
					sb.append("0");
				}
				sb.append(aux);
				// Four fixed zeros come between the padded length and the text.
				sb.append("0000").append(resumenVO.getDeclaracion());
			}
		} catch (Exception e) {
			logger.error(""
					+ new Date().toString()
					+ "ConvertidorFormatos::respuestaDeclaracionesConsumidor::e::"
					+ e.toString());
			sb = new StringBuffer();
		}

		return sb;
	}

	
	private StringBuffer respuestaScore(ResumenVO resumenVO){
		StringBuffer sb=new StringBuffer();
		try{
			// The constants "0003" and "005" are appended whenever a name is present, even an
			// empty one.
			if(resumenVO.getNombreScore()!=null){
				if( resumenVO.getNombreScore().length()>0 && 
					resumenVO.getNombreScore().length()<=30){
					sb.append("SC").append(this.colocaDos(resumenVO.getNombreScore().length()));
					sb.append(resumenVO.getNombreScore());
				}
				else if( resumenVO.getNombreScore().length()>30){
					// Names longer than 30 characters are cut to 30.
					sb.append("SC").append("30").append( resumenVO.getNombreScore().substring(0, 30) );
				}
					//Estos dos elementos son los mimos para todos
					sb.append("0003");
					sb.append("005");	
			}
			
			//El score a usar
			if(resumenVO.getValorScore()!=null){
				// Each field is tag, 2-digit length and value. Values that are empty or too long
				// are left out without any error.
				if( resumenVO.getValorScore().length()>0 && 
					resumenVO.getValorScore().length()<=4){
					sb.append("01").append(this.colocaDos(resumenVO.getValorScore().length()));
					sb.append(resumenVO.getValorScore());
				}
			}
				
			
			//La primera razon de score
			if(resumenVO.getCodigoRazon1()!=null){
				if( resumenVO.getCodigoRazon1().length() > 0 &&
					resumenVO.getCodigoRazon1().length() <= 3 ){
					sb.append("02").append(this.colocaDos(resumenVO.getCodigoRazon1().length()));
					sb.append(resumenVO.getCodigoRazon1());
				}
			}		
		
			
			//La segunda razon de score
			if(resumenVO.getCodigoRazon2()!=null){
				if( resumenVO.getCodigoRazon2().length()>0 && 
					resumenVO.getCodigoRazon2().length()<=3){
					sb.append("03").append(this.colocaDos(resumenVO.getCodigoRazon2().length()));
					sb.append(resumenVO.getCodigoRazon2());
				}
			}
			
			//La tercera razon de score
			if(resumenVO.getCodigoRazon3()!=null){
				if( resumenVO.getCodigoRazon3().length()>0 && 
					resumenVO.getCodigoRazon3().length()<=3){
					sb.append("04").append(this.colocaDos(resumenVO.getCodigoRazon3().length()));
					sb.append(resumenVO.getCodigoRazon3());
				}
			}
	
				
			//El codigo de error
			if(resumenVO.getCodigoError()!=null){
				if( resumenVO.getCodigoError().length()>0 && 
					resumenVO.getCodigoError().length()<=2){
					sb.append("06").append(this.colocaDos(resumenVO.getCodigoError().length()));
					sb.append(resumenVO.getCodigoError());
				}
			}
			return sb;
		}catch (Exception e) {
			logger.error(new java.util.Date().toString()+
					"ConvertidorFormatos::respuestaScore::e::"+e.toString());
			// Any failure yields an empty buffer instead of a partial one.
			return new StringBuffer();
		}
	}
	
	private StringBuffer respuestaFin(StringBuffer intl,ResumenVO resumenVO){
		StringBuffer sb=new StringBuffer();
		sb.append("ES05");
		// The length covers the INTL plus this 28-character trailer and is zero-padded to 5
		// digits; an INTL of 500 characters gives "00528".
		StringBuffer aux=new StringBuffer( ( intl.length()+28 ) +"" );
		for(int i=0, k=5-aux.length(); i<k; i++)
			sb.append("0");
		sb.append(aux);
		
		sb.append("0009").append( resumenVO.getNumControl() );
		sb.append("0102**");		
		return sb;
	}
	
	protected String colocaDos(int val){
		String valor=null;
		// Pads only to 2 digits; values of 100 or more come back with all their digits.
		if(val<10){
			valor="0"+val;
		}
		else{
			valor=""+val;			
		}
		return valor;
	}
	
	protected String colocaCuatro(int val){
		String valor;
		valor=""+val;;
		while(valor.length()<4){
			valor="0"+valor;
		}
		return valor;
	}
	
	protected String colocaDos(long val){
		String valor=null;
		if(val<10){
			valor="0"+val;
		}
		else{
			valor=""+val;			
		}
		return valor;
	}
	
	protected String colocaCuatro(long val) {
		String valor;
		valor=""+val;;
		// Values of 1000 or more are returned unchanged.
		if(val<10){
			valor="000"+val;
		}
		if(val<100 && val>=10){
			valor="00"+val;
		}
		if((val<1000 && val>=100)){
			valor="0"+val;
		}
		
		return valor;
	}
	
	protected StringBuffer formatoFecha(Date fec){
		StringBuffer sb=new StringBuffer();
		
		GregorianCalendar cal=new GregorianCalendar();
		cal.setTime(fec);
		sb.append(colocaDos(cal.get(Calendar.DAY_OF_MONTH) ));
		// Calendar.MONTH is zero-based, so January is 0 and prints as "01". The result is
		// ddmmyyyy, for example "05032021".
		sb.append(colocaDos(cal.get(Calendar.MONTH) + 1 ));
		sb.append(colocaCuatro(cal.get(Calendar.YEAR) ));
		return sb;
	}
	
	/**
	 * Se usara para unificar los segmentos INTL de dos encabezados
	 * aplicando la desduplicacion de la qla prima
	 * 
	 * @param ccINTL a hecho de creditos
	 * @param bcINTL a hecho de burocredito
	 * @return Devuelve el segmento INTL resumido
	 */
	public String unificaINTL(String ccINTL, String bcINTL) {
		String[] cc = null;
		if (ccINTL.indexOf("TL08") != -1) {
			cc = separaCreditos(obtenerCreditos(ccINTL));
		} else {
			cc = new String[0];
		}
		String[] bc = null;
		if (bcINTL.indexOf("TL08") != -1) {
			bc = separaCreditos(obtenerCreditos(bcINTL));
		} else {
			bc = new String[0];
		}
		
		String aux = "";
		StringBuffer sb = null;
			if (ccINTL.indexOf("TL08") != -1) {
			sb = new StringBuffer(ccINTL.substring(0, ccINTL.indexOf("TL08")));
		}
		else{
			sb = new StringBuffer(ccINTL.substring(0, ccINTL.indexOf("IQ08")));
		}
		
		for (int i = 0; i < cc.length; i++) {
			aux = cc[i];
			for (int j = 0; j < bc.length; j++) {
				// Steps past a bc entry already consumed by an earlier cc record.
				if(bc[j].compareTo("---")==0){
					j++;
					if(j==bc.length){
						break;
					}
				}
				// Records match on the reference account (tag 04). A matched bc record is marked
				// "---" so the loop at 216 does not append it again.
				if (comparaCuentas(obtenerCuenta(aux),obtenerCuenta(bc[j]))){
					if (comparaFecha(aux, bc[j])) {
					// aux still holds the cc record, so it is appended below even though the slot
					// is marked.
					cc[i] = "---";
					bc[j] = "---";
					break;
					}
					else {
					aux = bc[j];
					bc[j] = "---";
					}
				}
			}
			sb.append(aux);
			
		}
		for (int j = 0; j < bc.length; j++) {
			if(bc[j].compareTo("---")!=0){
				sb.append(bc[j]);
			}
		}
		// Everything from IQ08 up to the 28-character ES05 trailer is copied unchanged, so ccINTL
		// must contain IQ08 and be at least 28 characters longer than that index.
		sb.append(ccINTL.substring(ccINTL
				.indexOf("IQ08"), ccINTL.length()-28));
		
		String fin=ccINTL.substring(ccINTL
				.length()-28, ccINTL.length());
		// The declared length counts the whole result, including the 28-character trailer still to
		// be appended; a 972-character body gives 1000, written as "ES0501000".
		int len=sb.length()+28;
		sb.append("ES05");
		String le=len+"";
		for(int x=le.length();x<5;x++){
			sb.append("0");
		}
		sb.append(le);
		// Skips "ES05" and the old 5-digit length (9 characters) and keeps the remaining 19
		// characters of the original trailer.
		sb.append(fin.substring(9,28));
		return sb.toString();
	}

	/**
	 * Da los creditos sin tomar en cuento informacion de inquietudes
	 * 
	 * @param cad el Intl
	 * @return Los creditos sin inquietuudes
	 */
	private String obtenerCreditos(String cad) {
		return cad.substring(cad.indexOf("TL08"),cad.indexOf("IQ08"));
	}
	
	/**
	 * toma una cadena de credidos y los separa en un solo credito
	 * 
	 * @param cad la cadena de a separar
	 * @return el string de registro
	 */
	private String[] separaCreditos(String cad) {
		int posi = 0;
		int cant = 0;
		if (cad.indexOf("TL08") != cad.lastIndexOf("TL08")) {
			// Counts every TL08 except the last, so cant + 1 records are returned. The slicing
			// assumes cad starts with TL08.
			while (cad.indexOf("TL08", posi) != cad.lastIndexOf("TL08")) {
				posi = cad.indexOf("TL08", posi) + 1;
				cant++;
			}
			String[] ret = new String[cant + 1];
			posi = 0;

			// On its last pass this loop writes a duplicate slice into ret[cant]; line 271
			// replaces it with the tail to the end of the string.
			for (int i = 0; i <= cant; i++) {
				ret[i] = cad.substring( cad.indexOf("TL08", posi),
								cad.indexOf("TL08", posi + 1));
				if (i < cant - 1) {
					posi = cad.indexOf("TL08", posi + 1);
				}
			}
			ret[cant] = cad.substring( cad.lastIndexOf("TL08"),
					cad.length());

			return ret;
		} else {
			String[] ret = new String[1];
			ret[0] = cad;
			return ret;
		}
	}
	
	/**
	 * Obtiene la cuenta de referencia de un segmento TL08
	 * 
	 * @param cad el segmento TL08
	 * @return la cuenta de refenrecia en una cadena
	 */
	private String obtenerCuenta(String cad) {
		// Fields are scanned from offset 12 as tag, 2-digit length and data until tag 04 is found.
		// If the record ends first, "" is returned, and all such records compare equal.
		int pos = 12;
		int size = 0;
		boolean bandera = true;

		while (bandera) {
			if (cad.length() <= pos + 4) {
				return "";
			}

			if (cad.substring(pos, pos + 2).compareTo("04") != 0) {
				size = new Integer(cad.substring(pos + 2, pos + 4)).intValue();
				pos = pos + 4 + size;
			} else {
				bandera = false;
			}

		}
		size = new Integer(cad.substring(pos + 2, pos + 4)).intValue();
		pos = pos + 4;
		return cad.substring(pos, pos + size);
	}
	
	/**
	 * Compara dos cuentas de referencia
	 * 
	 * @param cc la cuenta de referencia del credito o
	 * @param bc la cuenta de referencia del credito bc
	 * @return verdadero sin las cuentas de referencia son iguales
	 */
	private boolean comparaCuentas(String cc, String bc) {
		if (cc.compareTo(bc) == 0) {
			return true;
		} else
			return false;
	}

	/**
	 * Si la fecha de origen es posterior a la de prueba devuelve true,
	 * de otro modo devuelve false.
	 *  
	 * @param scc Fecha de apertura de origen
	 * @param sbc fecha de apertura del credito de prueba
	 * @return verdadero si la fecha de origen es posterior
	 */
	private boolean comparaFecha(String scc, String sbc) {
		Date cc = Util.dConvierteFechaddmmyyyy2(scc);
		Date bc = Util.dConvierteFechaddmmyyyy2(sbc);
		// Only a strictly later cc date returns true; equal dates return false.
		if (cc.after(bc)) {
			return true;
		} else {
			if (cc.equals(bc)) {
				return false;
			} else
				return false;
		}

	}
				
	/**
	 * Convierte el Segmento INTL en el super Array donde ubica cada
	 * segmento separado por lineas
	 * 
	 * @param INTL el segmento a convertir a super array
	 * @return el superArray
	 */
	public SuperArrayVO desentramaINTL(String INTL) {
		 SuperArrayVO superArrayVO=new SuperArrayVO();
		try{
			String[] intlSeg;
			
			//separa segmentos
			int contInfo,contVal,contFlag;
			intlSeg=this.separaSegmentos(INTL);
			
			//Se obtiene encabezado
			superArrayVO=this.desentramaEncabezado(superArrayVO,intlSeg[5]);
			
			if(superArrayVO.getError()){
				errorVO.setUltInfvalida(null);
				return superArrayVO;
			}
			
			if(errorVO.getSegmento()!=null
					||
				errorVO.getEtiquetaSegmento()!=null
					||
				errorVO.getUltInfvalida()!=null	)
			{
				superArrayVO.setError(true);
				return superArrayVO;
			}
			
			if(intlSeg[4].compareTo("---")!=0){
				//Se desentrama Autentificacion
				superArrayVO=this.desentramaAutentificacion(superArrayVO,intlSeg[4]);
			}
			
			//Nombre
			superArrayVO=this.desentramaNombre(superArrayVO,intlSeg[0],false);
			
			//Direccion
			String[] dir=separaDireccion(intlSeg[1]);
			
			// More than 4 addresses is flagged, but the first 4 are still parsed.
			if(dir.length>4){
				errorVO.setNumSegErroneo("PA");
				superArrayVO.setError(true);
			}
			
			int i=0;
			while(i<dir.length&&i<4){
				if(dir[i]!=null){
					superArrayVO=this.desentramaDireccion(superArrayVO,dir[i],i,false);
				}
				i++;
			}
			
			if(intlSeg[2].compareTo("---")!=0){
				//Empleo
				String []emp=separaEmpleo(intlSeg[2]);
				if(emp.length>3){
					errorVO.setNumSegErroneo("PE");
					superArrayVO.setError(true);
				}
				int j=0;
				// Only the first 2 employments are parsed, and more than 3 are flagged.
				while(j<emp.length&&j<2){
					if(emp[j]!=null){
						superArrayVO=this.desentramaEmpleo(superArrayVO,emp[j],j,false);
					}	
					j++;
				}
			}
			
			if(intlSeg[3].compareTo("---")!=0){
				String[] cue=separaCuentas(intlSeg[3]);
				// The cuenta array is sized for every PI found, although at most the first 2 are
				// parsed.
				superArrayVO.initCuenta(cue.length);
				if(cue.length>4){
					errorVO.setNumSegErroneo("PI");
					superArrayVO.setError(true);
				}
				int j=0;
				while(j<cue.length&&j<2){
					if(cue[j]!=null){
						superArrayVO=this.desentramaCuenta(superArrayVO,cue[j],j);
					}
					j++;				
				}
			}
			
			//Vemos que los campos obligatorios esten
			contInfo=errorVO.getInfoErroneaCount();
			contVal=errorVO.getValorErroneoCount();
			contFlag=errorVO.getCampoRequeridoCount();
			// The ES segment must be exactly 15 characters: "ES05", a 5-digit total length and a
			// 6-character closing mark, for example "ES0501234" plus "0002**".
			if(intlSeg[6].length()==15){
				try{
					errorVO.setUltInfvalida(null);
					int len=new Integer(intlSeg[6].substring(4,9)).intValue();
					// The declared length must equal the length of the whole string, including any
					// leading AU block.
					if(INTL.length()==len){
						if(intlSeg[6].substring(9,15).compareTo("0002**")!=0
								&&
							(contInfo+contVal+contFlag)<5
							){
							errorVO.setCampoRequerido("ES0002",contFlag);
							contFlag++;
							superArrayVO.setError(true);
						}		
					}else{
						if((contInfo+contVal+contFlag)<5){
							errorVO.setInfoErronea("ES05"+"El TAMAÑO DE LA CADENA NO CONCUERDA",contInfo);
							contInfo++;
							superArrayVO.setError(true);
						}
					}
				}catch (Exception e) {
					logger.error(new java.util.Date().toString() +
							"ConvertidorFormatos::desentramaINTL::e::"+e.toString());
					if((contInfo+contVal+contFlag)<5){
						errorVO.setInfoErronea("ES05"+"FORMATO DE NUMERO NO VALIDO",contInfo);
						contInfo++;
						superArrayVO.setError(true);
						errorVO.setInfoErroneaCount(contInfo);
						errorVO.setValorErroneoCount(contVal);
						errorVO.setCampoRequeridoCount(contFlag);
						return superArrayVO;
					}
				}
			}else{
				//Se informa el error
				errorVO.setInfoErronea("",contInfo);
				contInfo++;
				superArrayVO.setError(true);
			}
			errorVO.setInfoErroneaCount(contInfo);
			errorVO.setValorErroneoCount(contVal);
			errorVO.setCampoRequeridoCount(contFlag);
			
			return superArrayVO;
		}catch (Exception e) {
			logger.error(new java.util.Date().toString()+
					"ConvertidorFormatos::desentramaINTL::e::"+e.toString());
			superArrayVO.setError(true);
			return superArrayVO;
		}
	}
	
	/**
	 * @param INTL el segmento a dividir
	 * @return el super array de segmentos ordenaods para la maquina de estados
	 */
	private String[] separaSegmentos(String INTL){
		// Slots: 0 PN, 1 PA, 2 PE, 3 PI, 4 AU, 5 the 88-character header, 6 from ES to the end.
		// "---" marks a segment that was not found.
		String[] str=new String[7];
		for(int k=0;k<7;k++) str[k]="---";
		int posi=88;
		int posiAnt=0;
		String etiquetaAnt="";
		int size=0;
		String cadi="---";
		int indexi=0;
		int indexf=0;
		try{
			// A leading AU03 block before INTL11 is stored as authentication, and parsing then
			// restarts at INTL11.
			if(INTL.indexOf("AU03")==0){
				str[4]=INTL.substring(0,INTL.indexOf("INTL11"));
				INTL=INTL.substring(INTL.indexOf("INTL11"),INTL.length());
			}
			str[5]=INTL.substring(0,88);
			posi=88;
			while(posi<INTL.length()){
				boolean extra=true;
				//verificamos que nos llegue una etiqueta correcta
				if(INTL.substring(posi,posi+2).charAt(0)>='0'&&
						INTL.substring(posi,posi+2).charAt(0)<='9'&&
						INTL.substring(posi,posi+2).charAt(1)>='0'&&
						INTL.substring(posi,posi+2).charAt(1)<='9')
				{
					// Numeric tags inside one segment must strictly increase; a repeated or lower
					// tag is fatal. A letter tag resets the sequence.
					if(INTL.substring(posi,posi+2).compareTo(etiquetaAnt)<=0){
						//Error de alternatividad
						errorVO.setFatal(true);
						errorVO.setUltInfvalida(cadi+INTL.substring(posiAnt,posiAnt+4));
						return str;
					}
					etiquetaAnt=INTL.substring(posi,posi+2);
					
				}else{
					etiquetaAnt="";
					if(INTL.substring(posi,posi+2).compareTo("PN")==0){
						extra=false;
						if(cadi.compareTo("AU")==0){
							indexf=posi;
							str[4]=INTL.substring(indexi,indexf);
							indexi=indexf;
						}
						cadi="PN";
						indexi=posi;
					}
					
					if(INTL.substring(posi,posi+2).compareTo("PA")==0){
						extra=false;
						if(cadi.compareTo("PN")==0){
							indexf=posi;
							str[0]=INTL.substring(indexi,indexf);
							indexi=indexf;
							cadi="PA";
						}else if(cadi.compareTo("PA")!=0){
							//Error: direccion PA requiere PN
							errorVO.setSegmento("PN");
						}
					}
					
					if(INTL.substring(posi,posi+2).compareTo("PE")==0){
						extra=false;
						if(cadi.compareTo("PA")==0){
							indexf=posi;
							str[1]=INTL.substring(indexi,indexf);
							indexi=indexf;
							cadi="PE";
						}else if(cadi.compareTo("PE")!=0){
							//Error? empleo PE requiere PA
							errorVO.setSegmento("PA");
						}
					}
					
					if(INTL.substring(posi,posi+2).compareTo("PI")==0){
						extra=false;
						if(cadi.compareTo("PA")==0){
							indexf=posi;
							str[1]=INTL.substring(indexi,indexf);
							indexi=indexf;
							cadi="PI";
						}else if(cadi.compareTo("PE")==0){
							indexf=posi;
							str[2]=INTL.substring(indexi,indexf);
							indexi=indexf;
							cadi="PI";
						}else if(cadi.compareTo("PI")!=0){
							//Error: cuenta PI requiere PA
							if(str[1].compareTo("---")==0){
								errorVO.setSegmento("PA");
							}
						}
					}
					
					if(INTL.substring(posi,posi+2).compareTo("AU")==0){
						extra=false;
						if(cadi.compareTo("---")==0){
							indexi=posi;
							cadi="AU";
						}
						if(cadi.compareTo("PA")==0){
							indexf=posi;
							str[1]=INTL.substring(indexi,indexf);
							indexi=indexf;
							cadi="AU";
						}
						if(cadi.compareTo("PE")==0){
							indexf=posi;
							str[2]=INTL.substring(indexi,indexf);
							indexi=indexf;
							cadi="AU";
						}
						if(cadi.compareTo("PI")==0){
							indexf=posi;
							str[3]=INTL.substring(indexi,indexf);
							indexi=indexf;
							cadi="AU";
						}
					}
					
					if(INTL.substring(posi,posi+2).compareTo("ES")==0){
						extra=false;
						if(cadi.compareTo("PA")==0){
							indexf=posi;
							str[1]=INTL.substring(indexi,indexf);
							indexi=indexf;
							cadi="ES";
						}
						if(cadi.compareTo("PE")==0){
							indexf=posi;
							str[2]=INTL.substring(indexi,indexf);
							indexi=indexf;
							cadi="ES";
						}
						if(cadi.compareTo("PI")==0){
							indexf=posi;
							str[3]=INTL.substring(indexi,indexf);
							indexi=indexf;
							cadi="ES";
						}
						if(cadi.compareTo("AU")==0){
							indexf=posi;
							str[4]=INTL.substring(indexi,indexf);
							indexi=indexf;
							cadi="ES";
						}
						// ES closes parsing; everything from its start to the end of the string
						// becomes slot 6.
						str[6]=INTL.substring(indexi, INTL.length());
						return str;
					}
					if(extra){
						//NO es una etiqueta valida
						errorVO.setUltInfvalida(cadi+INTL.substring(posiAnt,posiAnt+4));
						errorVO.setEtiquetaSegmento(INTL.substring(posi,posi+2));
					}
				}
				// Each field is a 2-character tag, a 2-digit length and that many data characters;
				// a non-digit length is fatal because the next field cannot be located.
				if(INTL.substring(posi+2,posi+4).charAt(0)<'0'||
						INTL.substring(posi+2,posi+4).charAt(0)>'9'||
						INTL.substring(posi+2,posi+4).charAt(1)<'0'||
						INTL.substring(posi+2,posi+4).charAt(1)>'9')
				{
					//No es una longitud
					errorVO.setFatal(true);
					errorVO.setUltInfvalida(cadi+INTL.substring(posiAnt,posiAnt+4));
					return str;
				}
				size=new Integer(INTL.substring(posi+2,posi+4)).intValue();
				posi=posi+4+size;
				// posiAnt ends up at the start of the field just consumed, so error messages quote
				// that field's tag and length.
				posiAnt=posi-4-size;
			}
			return str;
		}catch (Exception e) {
			logger.error(new java.util.Date().toString()+
					"ConvertidorFormatos::separaSegmentos::e::"+e.toString());
			errorVO.setFatal(true);
			errorVO.setEtiquetaSegmento(INTL.substring(posi+2,posi+4));
			return str;
		}
	}

	/**
	 * Parses the header and authentication sections of a request string into the VOs held by a
	 * SuperArrayVO. Problems are recorded in errorVO and flagged with setError(true) rather than
	 * thrown. mapper and errorVO must be set before any method runs.
	 */


	/*********************************************************************/

	//array auxiliar de la METHOD SeparaDireccion
	private String[] separaDireccion(String direccion){
		int posi=0,posf=0,cant=0,size=0;
		String str[];

		posi=0;
		do{
			if(posi >= direccion.length()){
				cant++;																//cuenta etiquetas de una misma seccion
				str = new String[cant];												//crea un arreglo con tamaño = cant
				int i=0;
				posi=0;
				posf=0;
				while(posf < direccion.length()){
					// Splits only at a PA tag after position 0, so each piece starts with its own
					// PA tag and keeps any other tags that follow it.
					if(direccion.substring(posf,posf+2).compareTo("PA")==0 && posf > 0){
						str[i]=direccion.substring(posi,posf);						//copia al pos i del array str el dato entre posi y posf
						posi=posf;
						i++;
					}
					size = new Integer(direccion.substring(posf+2,posf+4));
					posf=posf+4+size;
				}
				// The last segment is written one slot past i, so the array is sized tag count +
				// 1, and the check below moves it down into the empty slot. Example:
				// "PA03ABCPA02XY" gives ["PA03ABC", "PA02XY", null], with a trailing null.
				str[i+1] = direccion.substring(posi,posf);							//ultimo elemento de str = al ultimo segmento del string que save
				if(str[str.length-2]==null && str[str.length-1]!=null){
					str[str.length-2]=str[str.length-1];
					str[str.length-1]=null;
				}
				return str;
			}
			if((direccion.substring(posi,posi+2)).compareTo("PA")==0)				//encuentra una etiqueta PA
				cant++;
			// Each segment is a 2-char tag, a 2-digit decimal length and that many chars, so it
			// takes 4 + length chars, at most 103. A non-numeric length throws
			// NumberFormatException.
			size=new Integer(direccion.substring(posi+2,posi+4));					//obtiene tamaño del segmento actual
			posi=posi+4+size;
		}while(posi!=direccion.length() || cant!=1);								//continua hasta agotar el string.

		str = new String[1];														//crea un str de tamaño 1.
		str[0]=direccion;
		return str;																	//regresa un str con un elemento(la direccion completa)
	}

	/*************************************************************************************************************************/

	//array auxiliar de la method separa empleo
	private String[] separaEmpleo(String empleo){
		int posi=0,posf=0,cant=0,size=0;
		String str[];

		posi=0;
		do{
			if(posi >= empleo.length()){
				cant++;																//cuenta etiquetas de una misma seccion
				str = new String[cant];												//crea un arreglo con tamaño = cant
				int i=0;
				posi=0;
				posf=0;
				while(posf < empleo.length() ){
					if(empleo.substring(posf,posf+2).compareTo("PE")==0 && posf > 0){
						str[i]=empleo.substring(posi,posf);							//copia al pos i del array str el dato entre posi y posf
						posi=posf;
						i++;
					}
					size = new Integer(empleo.substring(posf+2,posf+4));
					posf=posf+4+size;
				}
				str[i+1] = empleo.substring(posi,posf);								//ultimo elemento de str=al ultimo segmento del string que save
				if(str[str.length-2]==null && str[str.length-1]!=null){
					str[str.length-2]=str[str.length-1];
					str[str.length-1]=null;
				}
				return str;
			}
			if(empleo.substring(posi,posi+2).compareTo("PE")==0)					//encuentra una etiqueta PE
				cant++;
			size=new Integer(empleo.substring(posi+2,posi+4));						//obtiene tamaño del segmento actual
			posi=posi+4+size;
		}while(posi!=empleo.length() || cant!=1);									//continua hasta agotar el string.

		str = new String[1];														//crea un str de tamaño 1.
		str[0]=empleo;
		return str;																	//regresa un str con un elemento(el empleo completo)
	}

	/**********************************************************************************************************************/

	//array auxiliar de la method separa cuentas
	private String[] separaCuentas(String cuenta){
		int posi=0,posf=0,cant=0,size=0;
		String str[];

		posi=0;
		do{
			if(posi >= cuenta.length()){
				cant++;															//cuenta etiquetas de una misma seccion
				str = new String[cant];											//crea un arreglo con tamaño = cant
				int i=0;
				posi=0;
				posf=0;
				while(posf < cuenta.length() ){
					if(cuenta.substring(posf,posf+2).compareTo("PI")==0 && posf > 0 ){
						str[i]=cuenta.substring(posi,posf);						//copia al pos i del array str el dato entre posi y posf
						posi=posf;
						i++;
					}
					size = new Integer(cuenta.substring(posf+2,posf+4));
					posf=posf+4+size;
				}
				str[i+1] = cuenta.substring(posi,posf);							//ultimo elemento de str = al ultimo segmento del string que save
				if(str[str.length-2]==null && str[str.length-1]!=null){
					str[str.length-2]=str[str.length-1];
					str[str.length-1]=null;
				}
				return str;
			}
			if(cuenta.substring(posi,posi+2).compareTo("PI")==0)				//encuentra una etiqueta PI
				cant++;
			size=new Integer(cuenta.substring(posi+2,posi+4));					//obtiene tamaño del segmento actual
			posi=posi+4+size;
		}while(posi!=cuenta.length() || cant!=1);							//continua hasta agotar el string.

		str = new String[1];												//crea un str de tamaño 1.
		str[0]=cuenta;
		return str;															//regresa un str con un elemento(la cuenta completa)
	}

	/****************************************************************************************************************************/

	//desentrama el encabezado
	private SuperArrayVO desentramaEncabezado(SuperArrayVO superArrayVO, String encabezado){
		String aux;
		int cont=errorVO.getInfoErroneaCount();
		SolicitudVO solicitudVO;
		EncabezadoVO encabezadoVO;
		int[] size = new int[]{4,2,25,3,2,4,10,8,1,2,2,9,2,2,1,4,7};
		// Each offset is the sum of the sizes before it. The last field ends at 81 + 7 = 88, so a
		// shorter header throws in substring. The catch then reports the offset of the field that
		// failed, and the fields after it are not read.
		int[] pos = new int[]{0,4,6,31,34,36,40,50,58,59,61,63,72,74,76,77,81};
		int i=0;

		encabezadoVO = superArrayVO.getEncabezadoVO();
		solicitudVO = superArrayVO.getSolicitudVO(0);

		try{
			while( i<17 ){
				aux = encabezado.substring(pos[i],pos[i]+size[i]);
				switch(i){
				case 0:
					if((aux.compareTo("INTL"))!=0){
						errorVO.setSolicitud(aux);
						superArrayVO.setError(true);
					}
					break;
				case 1:
					if( (aux.compareTo("11"))!=0 ){
						errorVO.setVersion(aux);
						superArrayVO.setError(true);
					}
					break;
				case 2:
					encabezadoVO.setNumeroReferencia(aux);
					errorVO.setNumRefOperador(aux);
					break;
				case 3:
					encabezadoVO.setTipoProducto(aux);
					if( (aux.compareTo("001"))!=0 && (aux.compareTo("009"))!=0 && (aux.compareTo("002"))!=0 && (aux.compareTo("008"))!=0 && (aux.compareTo("010"))!=0 && (aux.compareTo("040"))!=0 && (aux.compareTo("041"))!=0){
						errorVO.setProducto(aux);
						superArrayVO.setError(true);
					}
					break;
				case 4:
					if(!aux.equals("MX")){
						// Writes entry 0 and sets the count to 1 without using cont.
						errorVO.setInfoErronea("CODIGO DE PAIS ERRONEO "+aux,0);
						errorVO.setInfoErroneaCount(1);
						superArrayVO.setError(true);
					}
					break;
				case 6:
					encabezadoVO.setClaveUsuario(aux);
					solicitudVO.setUsuario(aux);
					errorVO.setClavePasswordUsuario(aux);
					break;
				case 7:
					encabezadoVO.setContrasenna(aux);
					errorVO.setClavePasswordUsuario(errorVO.getClavePasswordUsuario()+aux);
					// User key (10) plus password (8) gives 18 chars. Keeping 14 leaves the full
					// key and the first 4 password chars.
					errorVO.setClavePasswordUsuario(errorVO.getClavePasswordUsuario().substring(0,14));
					break;
				case 8:
					encabezadoVO.setTipoConsulta(aux);
					break;
				case 9:
					encabezadoVO.setCveTipoContrato(mapper.mapper("TCont",aux,false));
					// A mapped value of "01" counts as an invalid input code. Parsing continues
					// with the remaining fields.
					if(encabezadoVO.getCveTipoContrato().equals("01")){
						errorVO.setInfoErronea("TIPO DE CONTRATO ERRONEO "+aux,cont++);
						errorVO.setInfoErroneaCount(cont);
						superArrayVO.setError(true);
					}
					break;
				case 10:
					encabezadoVO.setCveUnidadMonetaria(mapper.mapper("Nac",aux,false));
					if(encabezadoVO.getCveUnidadMonetaria().equals("01")){
						errorVO.setInfoErronea("CVE DE UNIDAD MONETARIA ERRONEA "+aux,cont++);
						errorVO.setInfoErroneaCount(cont);
						superArrayVO.setError(true);
					}
					break;
				case 11:
					encabezadoVO.setImporteContrato(aux);
					break;
				case 12:
					// Any language other than SP is replaced, not reported.
					if(!aux.equals("SP"))
						aux = "SP";
					encabezadoVO.setIdioma(aux);
					break;
				case 13:
					if(!aux.equals("01"))
						aux = "01";
					encabezadoVO.setTipoSalida(aux);
					break;
				case 14:
					encabezadoVO.setTamañoBloque(aux);
					break;
				// Fields 5, 15 and 16 are read only so that the length is checked.
				default:
					break;
				}//switch
				i++;
			}//while
		}
		catch(Exception e){
			logger.error(new Date().toString()+"ConvertidorFormatos::desentramaEncabezado::e::"+e.toString());
			errorVO.setInfoErronea("INF. ERRONEA EN EL ENCABEZADO POSICION "+pos[i],cont);
			superArrayVO.setError(true);
			cont++;
			errorVO.setInfoErroneaCount(cont);
		}
		superArrayVO.setEncabezadoVO(encabezadoVO);
		superArrayVO.setSolicitudVO(solicitudVO,0);
		return superArrayVO;
	}//desentramaEncabezado()

	/**************************************************************************************************************************/

	//desentrama la autentificación
	private SuperArrayVO desentramaAutentificacion(SuperArrayVO superArrayVO, String autentificacion){
		String aux;
		int pos=0,etiqueta=0,size=0;
		boolean flag=true,tdc=false,di4=false;
		SolicitudVO solicitudVO;
		PreguntasVO[] preguntasVO;

		// Set even when the product is rejected below.
		errorVO.setAutentificacion(true);
		superArrayVO.setAutenticacion(true);

		solicitudVO = superArrayVO.getSolicitudVO(0);
		preguntasVO = superArrayVO.getPreguntasVO();
		int cont=errorVO.getInfoErroneaCount();

		try{
			// Authentication is accepted only for products 008 and 010. For any other product no
			// tag is parsed.
			if( !superArrayVO.getEncabezadoVO().getTipoProducto().equals("008") && !superArrayVO.getEncabezadoVO().getTipoProducto().equals("010") ){
				errorVO.setProducto(superArrayVO.getEncabezadoVO().getTipoProducto());
				superArrayVO.setError(true);
			}
			else{
				// cont starts from the errors already recorded by earlier sections, so the loop
				// stops once the total reaches 5. It also stops only when pos lands exactly on the
				// end. Overshooting makes the next substring throw into the catch.
				while(flag && cont<5){
					if( autentificacion.substring(pos,pos+2).compareTo("AU") == 0){
						size=new Integer(autentificacion.substring(pos+2,pos+4));

						// An AU entry of length 0 to 3 must read RCN. Longer ones are rejected
						// without reading the value.
						if( size>=0 && size<=3){

							aux=autentificacion.substring((pos+4),pos+4+size);
							if(!aux.equals("RCN")){
								errorVO.setInfoErronea("AU03Valor no valido", cont++);
								superArrayVO.setError(true);
							}else if(!superArrayVO.getError())
								errorVO.setUltInfvalida("AU03");
						}
						else{
							errorVO.setInfoErronea("AU03Longitud de campo no valida", cont++);
							superArrayVO.setError(true);
						}
					}else{
						// Tags other than AU must be two decimal digits. Error codes are "AU" +
						// tag + length, e.g. tag 4 with length 4 gives "AU0404".
						etiqueta=new Integer(autentificacion.substring(pos,pos+2));
						size=new Integer(autentificacion.substring(pos+2,pos+4));
						aux=autentificacion.substring((pos+4),pos+4+size);
						switch(etiqueta){
						case 1:
							if(size!=25){
								errorVO.setInfoErronea("AU0125Longitud de campo no valida", cont++);
								superArrayVO.setError(true);
							}if(!superArrayVO.getError())
								errorVO.setUltInfvalida("AU0125");
							break;
						case 2:
							if(size!=1){
								errorVO.setInfoErronea("AU0201Longitud de campo no valida", cont++);
								superArrayVO.setError(true);
							}
							// Anything other than V or F is stored as F.
							if(!aux.equals("V") && !aux.equals("F"))
								aux="F";
							solicitudVO.setCuentaConTDC(aux);
							// preguntasVO must hold at least three entries. Tags 02, 07 and 11
							// fill slots 0, 1 and 2, and tag 04 adds the reference to slot 0.
							preguntasVO[0].setIdPregunta(1);
							preguntasVO[0].setVfPregunta(aux);
							if(aux.equals("V"))
								tdc=true;
							errorVO.setUltInfvalida("AU0201");
							break;
						case 4:
							if(size!=4){
								errorVO.setInfoErronea("AU0404Longitud de campo no valida", cont++);
								superArrayVO.setError(true);
							}
							solicitudVO.setCuatroDigitos(aux);
							preguntasVO[0].setReferencia(aux);
							di4=true;
							if(!superArrayVO.getError())
								errorVO.setUltInfvalida("AU0404");

							break;
							
							case 7:
							if(size!=1){
								errorVO.setInfoErronea("AU0701Longitud de campo no valida", cont++);
								superArrayVO.setError(true);
							}
							if(!aux.equals("V") && !aux.equals("F"))
								aux="F";
							solicitudVO.setCreditoHipotecario(aux);
							preguntasVO[1].setIdPregunta(2);
							preguntasVO[1].setVfPregunta(aux);
							preguntasVO[1].setReferencia(aux);
							if(!superArrayVO.getError())
								errorVO.setUltInfvalida("AU0701");

							break;
							case 11:
							if(size!=1){
								errorVO.setInfoErronea("AU1101Longitud de campo no valida", cont++);
								superArrayVO.setError(true);
							}
							if(!aux.equals("V") && !aux.equals("F"))
								aux="F";
							solicitudVO.setCreditoAutomotriz(aux);
							preguntasVO[2].setIdPregunta(3);
							preguntasVO[2].setVfPregunta(aux);
							preguntasVO[2].setReferencia(aux);
							if(!superArrayVO.getError())
								errorVO.setUltInfvalida("AU1101");

							break;
						case 0:
							if(size!=1){
								errorVO.setInfoErronea("AU0001Longitud de campo no valida", cont++);
								superArrayVO.setError(true);
							}if(!superArrayVO.getError())
								errorVO.setUltInfvalida("AU0001");

							break;
							
						default:
						}//switch
					}//else
					pos=pos+4+size;
					if(pos==autentificacion.length())
						flag=false;
				}//while
				// A V answer to tag 02 requires a tag 04 somewhere in the string, in any order.
				if(tdc && !di4){
					errorVO.setInfoErronea("AU0404Informacion requerida", cont++);
					superArrayVO.setError(true);
				}
			}//else
		}
		catch(Exception e){
			logger.error(new Date().toString()+"ConvertidorFormatos::desentramaAutentificacion::e::"+e.toString());
			// etiqueta and size hold the last values parsed. When the failure is in an AU entry or
			// in parsing the tag itself, these may come from an earlier tag.
			errorVO.setInfoErronea("AU"+colocaDos(etiqueta)+colocaDos(size), cont);
			superArrayVO.setError(true);
			cont++;
			errorVO.setInfoErroneaCount(cont);
		}
		// The loop only advances the local cont. The count is written back here on every path.
		errorVO.setInfoErroneaCount(cont);
		superArrayVO.setSolicitudVO(solicitudVO,0);
		superArrayVO.setPreguntasVO(preguntasVO);
		return superArrayVO;
	}//desentramaAutentificacion()

	
	/**
	 * Parses a name string made of segments, each a 2-character tag, a 2-digit length and a value
	 * of that length, into the first SolicitudVO of superArrayVO. For example "PN05" followed by 5
	 * characters moves pos from 0 to 9. Error counts are read from errorVO at the start and
	 * written back at the end, so they add up across calls.
	 */
	private SuperArrayVO desentramaNombre(SuperArrayVO superArrayVO, String nombre, boolean isRrespuesta) {
		int pos=0, etiqueta=0, size=0;
		boolean flag = true;
		SolicitudVO solicitudVO = superArrayVO.getSolicitudVO(0);
		// cont and flagCont continue from the counts already in errorVO.
		int cont = errorVO.getInfoErroneaCount();
		int flagCont = errorVO.getCampoRequeridoCount();
		// Index 0 marks that the PN segment was seen, index 1 tag 00 and index 2 tag 02. They
		// drive the checks after the loop.
		boolean[] flagger = new boolean[3];
		for(int i=0; i<flagger.length; i++){
			flagger[i] = false;
		}
		try {
		while (flag){
			// Parsing stops once five invalid-data errors have been counted, including those from
			// earlier calls.
			if(cont>=5) break;
		    if (errorVO.isFatal()) break;
			// An empty name exits here with nothing parsed, so the PN and PN02 required-field
			// errors follow.
			if (pos == nombre.length()){
				break;
			}			
			// Only the first tag is matched as the literal "PN". Every other tag must be two
			// digits, or the Integer parse below throws and is caught at the end.
			if(nombre.substring(pos, pos+2).compareTo("PN")==0){
				size = new Integer(nombre.substring(pos+2, pos+4)).intValue();
				flagger[0] = true;
				// A PN length of zero is accepted, while tags 00 and 02 reject it.
				if(size <0 || size >26) {
					errorVO.setInfoErronea("PN"+colocaDos(size)+"Longitud de campo no valida", cont);
					superArrayVO.setError(true);
					cont++;
				}else {
					solicitudVO.setApellPaterno(nombre.substring(pos+4,pos+4+size));
					
					// The last valid segment is recorded only while superArrayVO has no error yet,
					// so it marks the last good segment before the first failure.
					if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(size));
				} // if (size <0 ||size
			}else {
				if((nombre.substring(pos,pos+4).charAt(0)<'0'&&
					 nombre.substring(pos,pos+4).charAt(0)>'9')&&
					 (nombre.substring(pos,pos+4).charAt(1)<'0'&&
					 nombre.substring(pos,pos+4).charAt(1)>'9')&&
					 (nombre.substring(pos,pos+4).charAt(2)<'0'&&
					 nombre.substring(pos,pos+4).charAt(2)>'9')&&
					 (nombre.substring(pos,pos+4).charAt(3)<'0'&&
					 nombre.substring(pos,pos+4).charAt(3)>'9')) {
								flag=false;
								size = 0;  
								} 
							  else  {
							etiqueta = new Integer(nombre.substring(pos, pos+2)).intValue();
							size = new Integer(nombre.substring(pos+2, pos+4)).intValue();
							// The value is cut before its length is checked. A length that runs
							// past the end of the string throws and ends parsing through the catch
							// block.
							String aux = nombre.substring(pos+4, pos+4+size);
								// A numeric tag with no case here stores nothing and its segment
								// is skipped.
								switch (etiqueta){
								case 0:	
										flagger[1] = true;
										if (size <= 0 || size >26) {
											errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setApellMaterno(aux);
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}
									break;
								case 1:	
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setApellAdicional(aux);
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}									break;
								case 2:	flagger[2] = true;																	
									if (size <= 0 || size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setPrimerNombre(aux);
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}
									break;
								case 3:
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setSegundoNombre(aux);
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}									
									break;
								case 4:
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										Date fecha = Util.dConvierteFechaddmmyyyy(aux);
										solicitudVO.setFechaNac(fecha);
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}
									break;
								case 5:	
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setRfc(aux);
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}
									break;
								case 6:	
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setPrefijo(aux);
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}									
									break;
								case 7:
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setSufijo(aux);
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}										
									break;
								case 8:
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setNac(mapper.mapper("Nac", aux, false));
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}									
									break;
								case 9:
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										// The mapped value must be an integer string, or the parse
										// throws and is caught.
										solicitudVO.setCveRes(new Integer(mapper.mapper("TRes", aux, false)).intValue());	
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}									
									break;
								case 10:
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setNumeroLicencia(aux);	
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}										
									break;
								case 11:
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setEdoCivil(mapper.mapper("EdoCivil", aux, false));
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}									
									break;
								case 12:											
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setSexo(aux);	
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}									
									break;
								case 13:																							
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setNumCedula(aux);
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}		
									break;
								case 14:																										
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setCveIfe(aux);	
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}									
									break;
								case 15:																							
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setClaveImpuesto(aux);	
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}									
									break;
								case 16:																								
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setOtroPais(mapper.mapper("Nac", aux, false));	
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}								
									break;
								case 17:																										
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										// A non-numeric count throws here and is reported as
										// invalid data.
										solicitudVO.setNumDependientes(new Integer(aux).intValue());
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}	
									break;
								case 18:																										
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setEdadDependientes(aux);
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}	
									break;										
								case 19:								
									// Tags 19 and 20 are accepted only when parsing a response,
									// and then only as an 8-character date.
									if (isRrespuesta){
										if (size!=8) {
											errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Dato no existente en la consulta", cont);
											superArrayVO.setError(true);
											cont++;
										}else {											
											Date fecha = Util.dConvierteFechaddmmyyyy(aux);
											solicitudVO.setFechaRecepcionDatosDep(fecha);
											if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));								
										}
									}else {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Dato no existente en la consulta", cont);
										superArrayVO.setError(true);
										cont++;
									}									
									break;
								case 20:
									if (isRrespuesta){
										if (size!=8) {
											errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
											superArrayVO.setError(true);
											cont++;
										}else {											
											Date fecha = Util.dConvierteFechaddmmyyyy(aux);
											solicitudVO.setFechaDefuncion(fecha);
											if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));								
										}
									}else {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Dato no existente en la consulta", cont);
										superArrayVO.setError(true);
										cont++;
									}									
									break;										
								} // switch (etiqueta
							}//if(nombre.substring(pos,
						} //if(nombre.substring(pos
						// The next segment starts after the 4 header characters plus the value
						// length. An invalid length still moves pos on by that length.
						pos+=4+size;
						if (pos == nombre.length()){
							flag = false;
							}							
					} // while (flag	
					// A missing PN is recorded as a required field only while fewer than five such
					// errors exist.
					if(!flagger[0] && flagCont<5) {
						errorVO.setCampoRequerido("PN", flagCont);
						flagCont++;
						superArrayVO.setError(true);
					}
					// A missing tag 00 is not an error. The field is filled with a fixed
					// placeholder instead.
					if(!flagger[1]) {
						String auxMaterno = new String("NO PROPORCIONADO");
						solicitudVO.setApellMaterno(auxMaterno);	
					}
					if(!flagger[2] && flagCont<5) {
						errorVO.setCampoRequerido("PN02", flagCont);
						flagCont++;
						superArrayVO.setError(true);
					}
		} catch(Exception e) {
		    logger.error(new Date().toString()+"ConvertidorFormatos::desentramaNombre::e::"+e.toString());
		    errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Dato no valido", cont);
		    superArrayVO.setError(true);
		    cont++;
		    errorVO.setInfoErroneaCount(cont);
		    errorVO.setCampoRequeridoCount(flagCont);
		    e.printStackTrace();
		}
		// The counts are stored back so the next call continues from them.
		errorVO.setInfoErroneaCount(cont);			
		errorVO.setCampoRequeridoCount(flagCont);
		// The updated request is put back at index 0.
		superArrayVO.setSolicitudVO(solicitudVO, 0);		
		return superArrayVO;
	}

	/**
	 * Turns the segments of an address record into fields of a SolicitudVO and records each problem in
	 * the shared ErrorVO.
	 */




	/*Metodos*/

    /**
     * Caracteristica Domicilio (PA).
     * Desentrama los elementos de Caracteristica Domicilio. */
    
    private SuperArrayVO desentramaDireccion(SuperArrayVO superArrayVO, String direccion, int posicion, boolean isRespuesta )
    {
    	int pos = 0;
        int etiqueta = 0;
        int size = 0;
        boolean flag = true;
        SolicitudVO solicitudVO = superArrayVO.getSolicitudVO( posicion);
        String aux = null;
        String aux2 = null;

        Date fecha = null;

        // Snapshot of the three error counters. Each one is passed as the position of the next
        // message of its kind and written back at the end, so messages from earlier segments keep
        // their places.
        int cont1 = errorVO.getInfoErroneaCount();
        int cont2 = errorVO.getValorErroneoCount();
        int flagCont = errorVO.getCampoRequeridoCount();

        // Marks which required segments were seen: [0] the PA header, [1] state (04), [2] postal
        // code (05).
        boolean[] flagger = new boolean[3];
        boolean bDeleg = false;
        boolean bCiudad = false;

        for( int i = 0; i < 3; i ++)
           flagger[ i] = false;
        
        // Each segment is a 2-char tag, a 2-digit length and that many data characters. Example:
        // "PA05CALLE0103CEN" gives direccion "CALLE" (pos 0 to 9) and colonia "CEN" (pos 9 to 16).
        // Parsing stops at the end of the string or once the three error counts add up to 5.
        try 
        {
           // Se realizan los Calculos para sacar las posiciones de la direccion
           while(flag &&( cont1 + cont2 + flagCont)<5) 
            {          	
            	// checo si la direccion inicia con 'PA'
                if( direccion.substring( pos,pos+2).compareTo("PA") == 0)
                {            
                	// A non-numeric length throws here and is reported by the catch as "Dato no
                	// valido".
                	size = new Integer(direccion.substring( pos+2,pos+4)).intValue();            
                	
                	flagger[ 0] = true;
                	
                	// The header length is checked before its data is cut. The numbered tags cut
                	// the data first, so a negative or too-long length there throws before their
                	// range checks.
                	if (size <= 0 || size > 40)
                    {   
                        errorVO.setInfoErronea( "PA"+colocaDos( size)+"Longitud de campo no valida", cont1);        		
                		superArrayVO.setError( true);
                		cont1++;        
                		// This break leaves the while loop, not a switch, so no further segment is
                		// read; the required-field checks below still run.
                		break;
                	} else solicitudVO.setDireccion( direccion.substring( pos+4,pos+4+size));
                	
                	

                	// The last-valid marker only moves while superArrayVO has no error, so after
                	// the first error it keeps naming the last segment accepted before it.
                	if( superArrayVO.getError() == false)
                    {
                        errorVO.setUltInfvalida( "PA"+colocaDos( size));
                    }
                }
                
                else {
                	
            	    //1.- Sacar Etiqueta
                    etiqueta = new Integer(direccion.substring( pos,pos+2)).intValue();
                            
                    //2.- Sacar Longitud Campo
                    size = new Integer(direccion.substring( pos+2,pos+4)).intValue();
                    
                    //3.- Sacar Dato
                    aux = direccion.substring( pos+4,pos+4+size);

                    // Tags above 12 match no case and are skipped without an error; pos still
                    // advances past them.
                    switch(etiqueta){
                    	case 0: // DIRECCION /
                    		if(size>=0 && size<=40){   
                                // Appends to the header text with a space rather than replacing
                                // it.
                                solicitudVO.setDireccion( solicitudVO.getDireccion()+" "+aux);

                                if( superArrayVO.getError() == false)
                                {
                                    errorVO.setUltInfvalida( "PA"+colocaDos( etiqueta)+colocaDos( size));
                                } // Fin de If del UltvInvalida
                            }
                            else
                            {
                                errorVO.setInfoErronea( "PA"+colocaDos(etiqueta)+colocaDos( size)+"Longitud de campo no valida", cont1);
                                superArrayVO.setError( true);
                                cont1++;         
                                // Leaves only the switch; parsing goes on with the next segment.
                                break;            
                            }
                    		break; 

                    	case 1: // COLONIA /
                    		if(size>=0 && size<=40){	
                    			solicitudVO.setColonia( aux);
    
                                if( superArrayVO.getError() == false)
                                    errorVO.setUltInfvalida( "PA"+colocaDos( etiqueta)+colocaDos( size));
                            }
                            else
                            {	                    
                                errorVO.setInfoErronea( "PA"+colocaDos(etiqueta)+colocaDos( size)+"Longitud de campo no valida", cont1);
                                superArrayVO.setError( true);
                                cont1++;                                            
                            }
                    		break;

                    	case 2: // DELEGACIONES Y MUNICIPIOS /   
                    		if(size>=0 && size<=40){     
                    			solicitudVO.setDelegMunic( aux);
                             
                                
                                if( superArrayVO.getError() == false)
                                {
                                	errorVO.setUltInfvalida( "PA"+colocaDos( etiqueta)+colocaDos( size));
                                }
                            }
                            else
                            {	                    
                                errorVO.setInfoErronea( "PA"+colocaDos(etiqueta)+colocaDos( size)+"Longitud de campo no valida", cont1);
                                superArrayVO.setError( true);
                                cont1++;                            
                            }
                    		break;

                    	case 3: // CIUDAD /
                    		if(size>=0 && size<=40){ 
                    			solicitudVO.setCiudad( aux);
                            
                                if( superArrayVO.getError() == false)
                                    errorVO.setUltInfvalida( "PA"+colocaDos( etiqueta)+colocaDos( size));
                            }
                            else
                            {	                    
                                errorVO.setInfoErronea( "PA"+colocaDos(etiqueta)+colocaDos( size)+"Longitud de campo no valida", cont1);
                                superArrayVO.setError( true);
                                cont1++;                            
                            }
                    		break;

                    	case 4: // ESTADOS /
                    		flagger[ 1] = true;

                            // State and postal code need at least 1 character, while most other
                            // tags accept a length of 0.
                            if(size>0 && size<=4){  
                                solicitudVO.setEstado( mapper.mapper( "Edo", aux, false));

                                // se guarda la etiqueta del estado para validar el codigo postal
                                aux2 = "PA"+colocaDos( etiqueta)+colocaDos(size)+aux;
    
                                if( superArrayVO.getError() == false)
                                    errorVO.setUltInfvalida( "PA"+colocaDos( etiqueta)+colocaDos( size));
                            }
                            else
                            {		                        
                                errorVO.setInfoErronea( "PA"+colocaDos(etiqueta)+colocaDos( size)+"Longitud de campo no valida", cont1);
                                superArrayVO.setError( true);
                                cont1++;                            
                            }
                    		break;

                    	case 5: // CODIGOS POSTALES /   
                    		flagger[ 2] = true;

                            if(size>0 && size<=5){            
                    			// The postal code is checked and stored only when a state segment
                    			// came earlier in the string. Otherwise it is dropped without an
                    			// error, yet flagger[2] already counts it as present.
                    			if( aux2 != null)
                    			{ 		                      
                                    if( analizeCodigoPostal( aux, solicitudVO.getEstado()) == false)
                                    {	                        
                                        // aux2 adds the full state segment text to the message, so
                                        // both values appear together.
                                        errorVO.setValorErroneo( "PA"+colocaDos( etiqueta)+colocaDos(size)+"El codigo postal no pertenece al Estado"+aux2, cont2);
                                        superArrayVO.setError( true);
                                        cont2++;	                    		    
                                        // Leaves the switch before the code is stored and before
                                        // the last-valid marker moves.
                                        break;
                    		        }
                                    else solicitudVO.setCodigo( aux);
    
                                    if( superArrayVO.getError() == false)
                                        errorVO.setUltInfvalida( "PA"+colocaDos( etiqueta)+colocaDos( size));
                                }
                            }
                            else
                            {	                    
                                errorVO.setInfoErronea( "PA"+colocaDos(etiqueta)+colocaDos( size)+"Longitud de campo no valida", cont1);
                                superArrayVO.setError( true);
                                cont1++;                            
                            }
                    		break;

                    	case 6: // FECHA DE RESIDENCIA /
                    		if(size>=0 && size<=10){	
                    			fecha = Util.dConvierteFechaddmmyyyy( aux);
                    			solicitudVO.setFechaResidencia(fecha);                            
                    		                      
                                if(superArrayVO.getError() == false)
                                    errorVO.setUltInfvalida( "PA"+colocaDos( etiqueta)+colocaDos( size));
                            }
                            else
                            {		                    
                                errorVO.setInfoErronea( "PA"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont1);
                                superArrayVO.setError( true);
                                cont1++;                            
                            }
                    		break;

                    	case 7: // NUMERO DE TELEFONO /                    		
                            if(size>=0 && size<=11){  
                    			solicitudVO.setNumTelefono( aux);                            
                    		
                                if( superArrayVO.getError() == false)
                                    errorVO.setUltInfvalida( "PA"+colocaDos( etiqueta)+colocaDos( size));
                            }
                            else
                            {		                        
                                errorVO.setInfoErronea( "PA"+colocaDos( etiqueta)+colocaDos( size)+"Longitud de campo no valida", cont1);
                                superArrayVO.setError( true);
                                cont1++;                            
                            }
                    		break;

                    	case 8: // NUMERO DE EXTENSION /
                    		if(size>=0 && size<=8){  
                    			solicitudVO.setNumExtension( aux);                            
                    		
                                if( superArrayVO.getError() == false)
                                    errorVO.setUltInfvalida( "PA"+colocaDos( etiqueta)+colocaDos( size));
                            }
                            else
                            {		                        
                                errorVO.setInfoErronea( "PA"+colocaDos( etiqueta)+colocaDos( size)+"Longitud de campo no valida", cont1);
                                superArrayVO.setError( true);
                                cont1++;                            
                            }
                    		break;

                    	case 9: // NUMERO DE FAX /
                    		if(size>=0 && size<=11){  
                    			solicitudVO.setNumFax( aux);                            
                    		
                                if( superArrayVO.getError() == false)
                                    errorVO.setUltInfvalida( "PA"+colocaDos( etiqueta)+colocaDos( size));
                            }
                            else
                            {		                        
                                errorVO.setInfoErronea( "PA"+colocaDos( etiqueta)+colocaDos( size)+"Longitud de campo no valida", cont1);
                                superArrayVO.setError( true);
                                cont1++;                            
                            }
                    		break;

                    	case 10: // TIPO DE DOMICILIO /
                    		if(size>=0 && size<=1){  
                    			solicitudVO.setTipoDomicilio( mapper.mapper( "TDom", aux, false));
    
                                if( superArrayVO.getError() == false)
                                    errorVO.setUltInfvalida( "PA"+colocaDos( etiqueta)+colocaDos( size));
                            }
                            else
                            {	                    
                                errorVO.setInfoErronea( "PA"+colocaDos(etiqueta)+colocaDos( size)+"Longitud de campo no valida", cont1);
                                superArrayVO.setError( true);
                                cont1++;                            
                            }
                    		break;

                    	case 11: // TIPOS DE ASENTAMIENTO /
                    		if(size>=0 && size<=1){	
                    			solicitudVO.setIndicadorDomicilio( mapper.mapper( "TAsent", aux, false));
    
                                if( superArrayVO.getError() == false)
                                    errorVO.setUltInfvalida( "PA"+colocaDos( etiqueta)+colocaDos( size));
                            }
                            else
                            {	                    
                                errorVO.setInfoErronea( "PA"+colocaDos(etiqueta)+colocaDos( size)+"Longitud de campo no valida", cont1);
                                superArrayVO.setError( true);
                                cont1++;                            
                            }
                    		break;

                    	case 12: // FECHA REPORTE DE DIRECCION /
                    		
                    		// solo se acepta en respuestas
                    		if(isRespuesta){
                    			if(size>=0 && size<=10){	
                    				fecha = Util.dConvierteFechaddmmyyyy( aux);
                    				solicitudVO.setFechaReporteDomicilio(fecha);
    
                    				if(superArrayVO.getError() == false)
                    					errorVO.setUltInfvalida( "PA"+colocaDos( etiqueta)+colocaDos( size));
                    			}
                    			else {		                    
                    				errorVO.setInfoErronea( "PA"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont1);
                    				superArrayVO.setError( true);
                    				cont1++;                            
                    			}
                    		}
                    		else {
                    			// In a request, tag 12 is reported as data that does not exist in
                    			// the query.
                    			errorVO.setInfoErronea( "PA"+colocaDos(etiqueta)+colocaDos(size)+"Dato no existente en la consulta", cont1);
                    			superArrayVO.setError(true);
                    			cont1++;
                    		}
                    		break;
                                        
                    } // End de Switch
                    
                 } // End de If para checar 'PA'
            	
                // Skips the tag (2), the length (2) and the data. A string that ends partway
                // through a segment makes the next substring throw.
                pos = pos+4+size;
                // Only an exact match with the length ends the loop normally.
                if(pos == direccion.length()) flag = false;
            }

            // Each missing-segment error is added only while there are fewer than 5 of them. These
            // checks are inside the try, so they are skipped when parsing throws.
            if( flagger[ 0] == false && flagCont < 5)
            {	        
                errorVO.setCampoRequerido( "PA", flagCont);
                flagCont ++;
                superArrayVO.setError( true);	        
            }

            if( flagger[ 1] == false && flagCont < 5)
            {	        
                errorVO.setCampoRequerido( "PA04", flagCont);
                flagCont ++;
                superArrayVO.setError( true);	        
            }

            if( flagger[ 2] == false && flagCont < 5)
            {	        
                errorVO.setCampoRequerido( "PA05", flagCont);
                flagCont ++;
                superArrayVO.setError( true);	        
            }

        }catch (Exception e) {
            logger.error(  new Date().toString()+"ConvertidorFormatos::desentramaDireccion::e::"+ e.toString() );
            // etiqueta and size still hold the last values parsed, so the message may name the
            // previous segment's tag.
            errorVO.setInfoErronea( "PA"+colocaDos(etiqueta)+colocaDos(size)+"Dato no valido", cont1);
            superArrayVO.setError( true);
            cont1++;
            
            errorVO.setInfoErroneaCount(cont1);
            errorVO.setValorErroneoCount(cont2);
            errorVO.setCampoRequeridoCount(flagCont);       
        }
        
        // Set even when parsing failed or stopped early.
        solicitudVO.setDatosDireccion(true);
        
        // Writing the counters back lets the next parsing step continue from the next free
        // position.
        errorVO.setInfoErroneaCount(cont1);
        errorVO.setValorErroneoCount(cont2);
        errorVO.setCampoRequeridoCount(flagCont);
	    
		// Records that address index posicion has been processed.
		superArrayVO.setContadorDireccion(posicion+1);
	    superArrayVO.setSolicitudVO( solicitudVO, posicion);
	    
	    return superArrayVO;
    }

	/**
	 * Converts tagged fixed-layout text sections into request objects, recording errors in the shared
	 * error object.
	 */


	/**
	 * Reads the employment section of a record, validates each tagged field and stores
	 * the results in the request object and the error counters.
	 */
	private SuperArrayVO desentramaEmpleo ( SuperArrayVO superArrayVO, String empleo, int posicion, boolean isRespuesta ) {
		//Desentraman constantes
		final int cantidadTags 		= 18;
		// This one limit caps the sum of all three error kinds, not each kind separately.
		final int errorLimiteSuper 	= 5;
		//Variables de desentramado
		int curTag = 0;
		int curPos = 0;
		int tmpSize = 0;
		boolean flagSi = true;
		boolean[] flagger = new boolean[cantidadTags];
		//Variables de error
		boolean bandEmpresa = false;
		// The counters start from the values left by earlier sections and double as the next free
		// index in each error list. They are written back before returning.
		int contInfoErr 	= errorVO.getInfoErroneaCount();
		int contSuper 		= errorVO.getValorErroneoCount();
		int contCampoRequerido = errorVO.getCampoRequeridoCount();

		String szEstado = null;

		SolicitudVO solicitudVO = superArrayVO.getSolicitudVO(posicion);

		for( int i = 0; i < cantidadTags; i++ ) flagger[i] = false;
		// Entry 2 is marked as seen before parsing starts. Tag n sets entry n + 1 and "PE" sets
		// entry 0.
		flagger[2] = true;

		try {
			// Each field is a two-character tag, a two-digit length and that many characters of
			// value. For example, "PE04ACME0006CENTRO" gives company name "ACME", then tag 00 with
			// value "CENTRO", ending at position 18, the string length. The loop also stops once
			// the three error counters together reach 5.
			while (flagSi && contInfoErr + contSuper + contCampoRequerido < errorLimiteSuper) {
				if( empleo.substring( curPos, curPos + 2 ).compareTo( "PE" ) == 0 ) {
					tmpSize = new Integer( empleo.substring( curPos + 2, curPos + 4 ) );
					flagger[0] = true;
					if( tmpSize < 0 || tmpSize > 40 ) {
						errorVO.setInfoErronea( "PE" + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr );
						superArrayVO.setError(true);
						contInfoErr++;
					} else {
						String aux = empleo.substring( curPos + 4, curPos + 4 + tmpSize );
						solicitudVO.setNombreEmpresa( aux );
						// The last valid field is recorded only while no error has been flagged on
						// the whole array. An error from an earlier section also stops these
						// updates.
						if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( tmpSize ) );
						if (aux.compareTo("NO PROPORCIONADO") != 0) bandEmpresa = true;
					}
				}else {
					curTag = new Integer( empleo.substring( curPos, curPos + 2 ) );
					tmpSize = new Integer( empleo.substring( curPos + 2, curPos + 4 ) );
					String aux = empleo.substring( curPos + 4, curPos + 4 + tmpSize );
					switch( curTag ) {
						case 0:		//Dirección
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 40 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr );
								superArrayVO.setError(true);
								contInfoErr++;
							} else {
								solicitudVO.setDireccionEmp( aux );
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) );
							}
							break;
						case 1:		//Dirección: 2
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 40 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr);
								superArrayVO.setError(true);
								contInfoErr++;
							} else {
								// This is appended to the existing address with a space, so tag 00
								// is expected before tag 01.
								solicitudVO.setDireccionEmp( solicitudVO.getDireccionEmp() + " " + aux );
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) );
							}
							break;
						case 2:		//Colonia
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 40 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr);
								superArrayVO.setError(true);
								contInfoErr++;
							} else {
								solicitudVO.setColoniaEmp( aux );
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ));
							}
							break;
						case 3:		//Delegación
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 40 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr);
								superArrayVO.setError(true);
								contInfoErr++;
							} else  {
								solicitudVO.setDelegMunicEmp( aux );
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ));
							}
							break;
						case 4:		//Ciudad
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 40 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr);
								superArrayVO.setError(true);
								contInfoErr++;
							} else {
								solicitudVO.setCiudadEmp( aux );
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ));
							}
							break;
						case 5:		//Estado
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 4 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr );
								superArrayVO.setError(true);
								contInfoErr++;
							} else  {
								szEstado = mapper.mapper( "Edo", aux, false);
								solicitudVO.setEstadoEmp( szEstado );
								// From here the variable holds the raw state segment, so the
								// postal-code error message can quote it.
								szEstado = "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + aux;
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ));
							}
							break;
						case 6:		//CP: 5
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 5 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr );
								superArrayVO.setError(true);
								contInfoErr++;
							} else if( szEstado != null) {
								if( analizeCodigoPostal( aux, solicitudVO.getEstadoEmp()) == false ) {
									errorVO.setValorErroneo( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "El codigo postal no pertenece al Estado" + szEstado, contSuper );
									superArrayVO.setError(true);
									contSuper++;
								} else	{
									solicitudVO.setCodigoEmp( aux );
									if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ));
								}
							}
							break;
						case 7:		//Notelefono
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 11 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr);
								superArrayVO.setError(true);
								contInfoErr++;
							} else  {
								solicitudVO.setNumTelefonoEmp( aux );
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ));
							}
							break;
						case 8:		//NoExtension
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 8 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr );
								superArrayVO.setError(true);
								contInfoErr++;
							} else  {
								solicitudVO.setNumExtensionEmp( aux );
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ));
							}
							break;
						case 9:		//NoFax
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 11 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr);
								superArrayVO.setError(true);
								contInfoErr++;
							} else  {
								solicitudVO.setNumFaxEmp( aux );
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ));
							}
							break;
						case 10:	//Puesto
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 30 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr );
								superArrayVO.setError(true);
								contInfoErr++;
							} else  {
								solicitudVO.setPuesto(aux);
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ));
							}
							break;
						case 11:	//FechaContratacion
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 8 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr );
								superArrayVO.setError(true);
								contInfoErr++;
							} else  {
								Date fecha = Util.dConvierteFechaddmmyyyy(aux);
								solicitudVO.setFechaContratacion(fecha);
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) );
							}
							break;
						case 12:	//CodirgoUnidadMonetaria: 2
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 2 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr);
								superArrayVO.setError(true);
								contInfoErr++;
							} else  {
								solicitudVO.setCveUnidadMonetaria( mapper.mapper( "Nac", aux, false ) );
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ));
							}
							break;
						case 13:	//Sueldo: 9
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 9 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr );
								superArrayVO.setError(true);
								contInfoErr++;
							} else  {
								solicitudVO.setSueldo(new Integer( aux ).intValue() );
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ));
							}
							break;
						case 14:	//FormaSalario: 1
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 1 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr );
								superArrayVO.setError(true);
								contInfoErr++;
							} else {
								solicitudVO.setCveSalarioBase( mapper.mapper( "FPago", aux, false ) );
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ));
							}
							break;
						case 15:	//CveEmpleado
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 15 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr);
								superArrayVO.setError(true);
								contInfoErr++;
							} else {
								solicitudVO.setCveEmpleado( aux );
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ));
							}
							break;
						case 16:	//FechaUltDia
							flagger[curTag + 1] = true;
							if( tmpSize < 0 || tmpSize > 8 ) {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr );
								superArrayVO.setError(true);
								contInfoErr++;
							} else  {
								Date fecha = Util.dConvierteFechaddmmyyyy(aux);
								solicitudVO.setFechaUltDia(fecha);
								if (!superArrayVO.getError() ) errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) );
							}
							break;
						case 17:	//FechaRegistro
							// Tags 17 to 19 exist only in responses. They require an exact length,
							// set the last valid field regardless of earlier errors, and never set
							// an entry in flagger.
							if( isRespuesta ) {
								if( tmpSize == 8 ) {
									Date fecha = Util.dConvierteFechaddmmyyyy(aux);
									solicitudVO.setFechaRegistroEmp(fecha);
									errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) );
								} else {
									errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr );
									superArrayVO.setError(true);
									contInfoErr++;
								}
							} else {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Dato no existente en la consulta", contInfoErr );
								superArrayVO.setError(true);
								contInfoErr++;
							}
							break;
						case 18:	//FechaVerificado
							if( isRespuesta ){
								if( tmpSize == 8 ) {
									Date fecha = Util.dConvierteFechaddmmyyyy(aux);
									solicitudVO.setFechaVerifEmp(fecha);
									errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) );
								} else {
									errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Longitud de campo no valida", contInfoErr );
									superArrayVO.setError(true);
									contInfoErr++;
								}
							} else {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Dato no existente en la consulta", contInfoErr);
								superArrayVO.setError(true);
								contInfoErr++;
							}
							break;
						case 19:	//Modalidad
							if( isRespuesta ) {
								// In a response, any other length for this tag is skipped without
								// recording an error.
								if( tmpSize == 1 ) {
									solicitudVO.setModoVerificacion(aux);
									errorVO.setUltInfvalida( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ));
								}
							} else {
								errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Dato no existente en la consulta", contInfoErr);
								superArrayVO.setError(true);
								contInfoErr++;
							}
							break;
					}
				}
				// Unknown tags and rejected fields are still skipped by their declared length. If
				// the last length overshoots the string, the next substring throws and the catch
				// block records the error.
				curPos += 4 + tmpSize;
				if( curPos == empleo.length() ) flagSi = false;
			}

			// Entry 13 means tag 12 (currency) appeared. Salary (tag 13, entry 14) and salary form
			// (tag 14, entry 15) are then required.
			if( flagger[13] == true ) {
				if( flagger[14] == false && contCampoRequerido < errorLimiteSuper ) {
					errorVO.setCampoRequerido("PE13", contCampoRequerido);
					contCampoRequerido++;
					superArrayVO.setError(true);
				}
				if( flagger[15] == false && contCampoRequerido < errorLimiteSuper ) {
					errorVO.setCampoRequerido("PE14", contCampoRequerido);
					contCampoRequerido++;
					superArrayVO.setError(true);
				}
			}
			else {
				// Without currency, a phone number (tag 07, entry 8) requires a company name other
				// than "NO PROPORCIONADO".
				if( flagger[8] == true && bandEmpresa == false){
					errorVO.setCampoRequerido("PE", contCampoRequerido);
					contCampoRequerido++;
					superArrayVO.setError(true);
				}
			}
		} catch( Exception e ) {
			logger.error(new Date().toString() + "ConvertidorFormatos::desentramaEmpleo::e::" + e.toString() );
			errorVO.setInfoErronea( "PE" + colocaDos( curTag ) + colocaDos( tmpSize ) + "Dato no valido", contInfoErr);
			superArrayVO.setError(true);
			contInfoErr++;
			errorVO.setInfoErroneaCount(contInfoErr);
			errorVO.setValorErroneoCount(contSuper);
			errorVO.setCampoRequeridoCount(contCampoRequerido);
		}

		// This runs even after an exception, so the section is always marked as processed. The
		// employment counter becomes one past this record's position.
		solicitudVO.setDatosEmpleo(true);
		errorVO.setInfoErroneaCount(contInfoErr);
		errorVO.setValorErroneoCount(contSuper);
		errorVO.setCampoRequeridoCount(contCampoRequerido);
		superArrayVO.setContadorEmpleo(posicion + 1);
		superArrayVO.setSolicitudVO(solicitudVO, posicion);
		return superArrayVO;
	}



		/**
		 * Parses fields of the form tag, two-digit length, value. Example: "PI05ABCDE0003XYZ" sets
		 * the account number "ABCDE" and moves pos to 9. Tag 00 then sets the grantor key "XYZ",
		 * pos reaches 16, the string length, and the loop ends.
		 */
		private SuperArrayVO desentramaCuenta (SuperArrayVO superArrayVO,
				String cuenta,
				int posicion){

			CuentaVO cuentaVO;
			int pos     = 0;
			int etiqueta= 0;
			int size    = 0;
			String aux;
			boolean flag = true;
			cuentaVO = superArrayVO.getCuentaVO(posicion);
			int cont = errorVO.getInfoErroneaCount();
			int contVal = errorVO.getValorErroneoCount();
			int contFlag = errorVO.getCampoRequeridoCount();
			try{
				// Stops when the string is consumed exactly or five errors exist across the three
				// counters. Only cont grows here; the other two are read once.
				while (flag == true && cont+contVal+contFlag<5){
					if(cuenta.substring(pos, pos+2).compareTo("PI") == 0){
						size = new Integer(cuenta.substring(pos+2, pos+4)).intValue();
						if (size >=0 && size <=25 ){
							cuentaVO.setNoCuenta(cuenta.substring(pos+4, pos+4+size));
							// The last valid field is recorded only while the result has no error,
							// so it marks the point just before the first failure.
							if (!superArrayVO.getError()){
								errorVO.setUltInfvalida("PI"+colocaDos(size));
							}
						}else{
							errorVO.setInfoErronea("PI"+colocaDos(size)+"Longitud de campo no valida", cont);
							superArrayVO.setError(true);
							cont++;
						}
					}else{
						// A non-numeric tag other than PI throws NumberFormatException, ending the
						// loop through the catch with "Dato no valido". Numeric tags other than 0
						// and 1 are stepped over.
						etiqueta = new Integer(cuenta.substring(pos, pos+2)).intValue();
						size = new Integer(cuenta.substring(pos+2, pos+4)).intValue();
						aux = cuenta.substring(pos+4, pos+4+size);
						switch (etiqueta) {
						case 0:
							if (size >=0 && size <=10 ){
								cuentaVO.setClaveOtorgante(aux);
								if (!superArrayVO.getError()){
									errorVO.setUltInfvalida("PI"+colocaDos(etiqueta)+colocaDos(size));
								}
							}else{
								errorVO.setInfoErronea("PI"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
								superArrayVO.setError(true);
								cont++;
							}
							break;
						case 1:
							if (size >=0 && size <=16 ){
							cuentaVO.setNombreOtorgante(aux);
							if (!superArrayVO.getError()){
								errorVO.setUltInfvalida("PI"+colocaDos(etiqueta)+colocaDos(size));
							}
						}else{
							errorVO.setInfoErronea("PI"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
							superArrayVO.setError(true);
							cont++;
						}
						break;
						}
					}
					// Advances by the declared length even when that length was rejected, so later
					// fields stay aligned.
					pos=pos+4+size;
					if(pos==cuenta.length()){
						flag=false;
					}
				}
			}catch (Exception e) {
				logger.error(new Date().toString() + "ConvertidorFormatos::desentramaCuenta::e::" + e.toString());
				errorVO.setInfoErronea("PI"+colocaDos(etiqueta)+colocaDos(size)+"Dato no valido", cont);
				superArrayVO.setError(true);
				cont++;
				errorVO.setInfoErroneaCount(cont);
			}

			errorVO.setInfoErroneaCount(cont);
			superArrayVO.setCuentaVO(cuentaVO, posicion);
			superArrayVO.setContadorCuenta(posicion+1);
			return superArrayVO;
		}
		
		public SuperArrayVO desentramaRespuestaINTL(String INTL) {
			// errorVO is replaced here and written by every helper. A new call discards the
			// previous call's errors, and overlapping calls on one instance would mix them.
			errorVO = new ErrorVO();
			SuperArrayVO superArrayVO = new SuperArrayVO();
			try {
				String [] segmentos = separaSegmentosRespuesta (INTL);
				superArrayVO = desentramaRespuestaEncabezado(superArrayVO, segmentos[0]);
				// Segment order and tag problems are recorded in errorVO rather than thrown, so
				// the body is parsed only when neither was set.
				if (errorVO.getSegmento() == null && errorVO.getEtiquetaSegmento() == null){
					superArrayVO = desentramaNombre (superArrayVO, segmentos[1], true);
					String[] dir = separaDireccion(segmentos[2]);
					int i;
					// At most four addresses and two employment blocks are parsed. Extra ones are
					// ignored.
					for (i=0; i < dir.length && i < 4; i++){
						if(dir[i]!=null){
							superArrayVO = desentramaDireccion (superArrayVO, dir[i], i, true );
						}
					}
					
					if (segmentos[3].compareTo("---") != 0){
						
						String[] emp = separaEmpleo(segmentos[3]);
						for (i=0; i < emp.length && i < 2; i++){
							if(emp[i]!=null){
								superArrayVO = desentramaEmpleo (superArrayVO, emp[i], i, true );
							}
						}
					}
					System.err.println(segmentos[4]);
					if (segmentos[4].compareTo("---") != 0){

						String [] cue = separaCuentasRespuesta(segmentos[4]);
						System.err.println(cue.length);
						// Sized from the split array, which may include the trailing null slot.
						superArrayVO.initCuenta(cue.length);
						for (i=0; i < cue.length; i++){
							if(cue[i]!=null){
								superArrayVO = desentramaCuentas (superArrayVO, cue[i], i);
							}
						}
					}
					String[] ce = separaConsultaEfectuada(segmentos[5]);
					superArrayVO.initConsultaEfectuada(ce.length);
					for (i=0; i < ce.length; i++){
						if(ce[i]!=null){
							superArrayVO = desentramaConsultaEfectuada (superArrayVO, ce[i], i);
						}
					}
					if (segmentos[8].compareTo("---") != 0){
						
						// Slot 8 is the block opened by CR.
						superArrayVO = desentramaDeclaracionesConsumidor(superArrayVO, segmentos[8]);
					} 
					return superArrayVO;
				}else{
					superArrayVO.setError(true);
					return superArrayVO;
				}
			} catch (Exception e) {
				logger.error(new Date().toString() + "ConvertidorFormatos::desentramaRespuestaINTL::e::" + e.toString());
				superArrayVO.setError(true);
				e.printStackTrace();
			}
			return superArrayVO;
		}
		
		// Splits the response into its segments by tag; segments that are not present stay as "---".
		private  String[] separaSegmentosRespuesta (String INTL){
			// Slots: 0 header, 1 PN, 2 PA, 3 PE, 4 TL, 5 IQ, 6 HI/HR, 7 RS, 8 CR, 9 from ES to the
			// end. A block runs from its tag up to the next segment tag that closes it. Absent
			// segments stay "---".
			String segmentos [] = new String[10];
			for(int k = 0; k < 10; k++){
				segmentos[k]="---";
			}
			int posi, size=0;
			segmentos[0] = INTL.substring(0, 49);
			String cadi="---";
			int indexi = 0, indexf = 0;
			boolean extra;
			// Each element is a two-character tag, a two-digit length and that many characters, so
			// the step is 4+size. The length is read at the bottom of the body, after the tag is
			// handled. A length that runs past the end makes substring throw, which
			// desentramaRespuestaINTL catches.
			for (posi = 49; posi < INTL.length(); posi = posi+4+size) {
				extra = true;
				// Only tags that are not two digits open a segment. Numeric tags are fields inside
				// the current segment and are just stepped over.
				if(!((INTL.substring(posi, posi+2).charAt(0)>='0' && INTL.substring(posi, posi+2).charAt(0)<='9') &&
						(INTL.substring(posi, posi+2).charAt(1)>='0' && INTL.substring(posi, posi+2).charAt(1)<='9'))){
					if(INTL.substring(posi, posi+2).compareTo("PN") == 0){
						extra = false;
						cadi = "PN";
						indexi = posi;
					}
					if(INTL.substring(posi, posi+2).compareTo("PA") == 0){
						extra = false;
						if(cadi.compareTo("PN") == 0){
							indexf = posi;
							segmentos[1]=INTL.substring(indexi, indexf);
							indexi = indexf;
							cadi = "PA";
						}else{
							// A repeated PA stays inside the current block without error. A PA
							// that follows neither PN nor PA reports PN as the missing segment.
							if(!(cadi.compareTo("PA") == 0)){
								errorVO.setSegmento("PN");				
							}
						}
					}

					if(INTL.substring(posi, posi+2).compareTo("PE") == 0){
						extra = false;
						if(cadi.compareTo("PA") == 0){
							indexf = posi;
							segmentos[2]=INTL.substring(indexi, indexf);
							indexi = indexf;
							cadi = "PE";
						}else{
							if(!(cadi.compareTo("PE") == 0)){
								errorVO.setSegmento("PA");				
							}
						}
					}

					if(INTL.substring(posi, posi+2).compareTo("TL") == 0){
						extra = false;
						if(cadi.compareTo("PE") == 0){
							indexf = posi;
							segmentos[3]=INTL.substring(indexi, indexf);
							indexi = indexf;
							cadi = "TL";
						}else{
							// PE is optional: TL may follow PA directly and then closes the PA
							// block.
							if(cadi.compareTo("PA") == 0){
								indexf = posi;
								segmentos[2]=INTL.substring(indexi, indexf);
								indexi = indexf;
								cadi = "TL";
							}else{
								if(segmentos[2].compareTo("---") == 0){
									
									errorVO.setSegmento("PA");				
								}
							}
						}
					}

					if(INTL.substring(posi, posi+2).compareTo("IQ") == 0){
						extra = false;
						// IQ may follow PA, PE or TL, so the PE and TL blocks can both be absent.
						if(cadi.compareTo("PA") == 0){
							indexf = posi;
							segmentos[2]=INTL.substring(indexi, indexf);
							indexi = indexf;
							cadi = "IQ";
						}else{
							if(cadi.compareTo("PE") == 0){
								indexf = posi;
								segmentos[3]=INTL.substring(indexi, indexf);
								indexi = indexf;
								cadi = "IQ";
							}else{
								if(cadi.compareTo("TL") == 0){
									indexf = posi;
									segmentos[4]=INTL.substring(indexi, indexf);
									indexi = indexf;
									cadi = "IQ";
								}else{
									if(segmentos[2].compareTo("---") == 0){
										errorVO.setSegmento("PA");				
									}
									
								}
							}
						}
					}

					// HI and HR are treated alike: both close the IQ block.
					if(INTL.substring(posi, posi+2).compareTo("HI") == 0 || INTL.substring(posi, posi+2).compareTo("HR") == 0){
						extra = false;
						if(cadi.compareTo("IQ") == 0){
							indexf = posi;
							segmentos[5]=INTL.substring(indexi, indexf);
							indexi = indexf;
							cadi = "HI";
						}else{
							if(segmentos[5].compareTo("---") == 0){
								errorVO.setSegmento("IQ");				
							}
						}
					}

					if(INTL.substring(posi, posi+2).compareTo("RS") == 0){
						extra = false;
						if(cadi.compareTo("HI") == 0){
							indexf = posi;
							segmentos[6]=INTL.substring(indexi, indexf);
							indexi = indexf;
							cadi = "RS";
						}else{
							if(cadi.compareTo("IQ") == 0){
								indexf = posi;
								segmentos[5]=INTL.substring(indexi, indexf);
								indexi = indexf;
								cadi = "RS";
							}else{
								if(segmentos[5].compareTo("---") == 0){
									
									errorVO.setSegmento("IQ");				
								}
							}
						}
					}

					if(INTL.substring(posi, posi+2).compareTo("CR") == 0){
						extra = false;
						if(cadi.compareTo("RS") == 0){
							indexf = posi;
							segmentos[7]=INTL.substring(indexi, indexf);
							indexi = indexf;
							cadi = "CR";
						}else{
							if(cadi.compareTo("HI") == 0){
								indexf = posi;
								segmentos[6]=INTL.substring(indexi, indexf);
								indexi = indexf;
								cadi = "CR";
							}else{
								if(cadi.compareTo("IQ") == 0){
									indexf = posi;
									segmentos[5]=INTL.substring(indexi, indexf);
									indexi = indexf;
									cadi = "CR";
								}else{
									if(segmentos[5].compareTo("---") == 0){
										
										errorVO.setSegmento("IQ");				
									}
								}
							}
						}
					}
					if(INTL.substring(posi, posi+2).compareTo("SC") == 0){
						extra = false;
						if(cadi.compareTo("CR") == 0){
							indexf = posi;
							segmentos[8]=INTL.substring(indexi, indexf);
							indexi = indexf;
							cadi = "SC";
						}else{
							if(cadi.compareTo("RS") == 0){
								indexf = posi;
								segmentos[7]=INTL.substring(indexi, indexf);
								indexi = indexf;
								cadi = "SC";
							}else{
								if(cadi.compareTo("HI") == 0){
									indexf = posi;
									segmentos[6]=INTL.substring(indexi, indexf);
									indexi = indexf;
									cadi = "SC";
								}else{
									if(cadi.compareTo("IQ") == 0){
										indexf = posi;
										segmentos[5]=INTL.substring(indexi, indexf);
										indexi = indexf;
										cadi = "SC";
									}else{
										if(segmentos[5].compareTo("---") == 0){
											
											errorVO.setSegmento("IQ");				
										}
									}
								}
							}
						}
					}

					if(INTL.substring(posi, posi+2).compareTo("ES") == 0){
						extra = false;
						if(cadi.compareTo("") == 0){
							indexf = posi;
							segmentos[8]=INTL.substring(indexi, indexf);
							indexi = indexf;
							cadi = "ES";
						}else{
							if(cadi.compareTo("CR") == 0){
								indexf = posi;
								segmentos[8]=INTL.substring(indexi, indexf);
								indexi = indexf;
								cadi = "ES";
							}else{
								if(cadi.compareTo("RS") == 0){
									indexf = posi;
									segmentos[7]=INTL.substring(indexi, indexf);
									indexi = indexf;
									cadi = "ES";
								}else{
									if(cadi.compareTo("HI") == 0){
										indexf = posi;
										segmentos[6]=INTL.substring(indexi, indexf);
										indexi = indexf;
										cadi = "ES";
									}else{
										if(cadi.compareTo("IQ") == 0){
											indexf = posi;
											segmentos[5]=INTL.substring(indexi, indexf);
											indexi = indexf;
											cadi = "ES";
										}else{
											if(segmentos[5].compareTo("---") == 0){
												
												errorVO.setSegmento("IQ");				
											}
										}
									}
								}
							}
						}
						// Everything from ES to the end goes into slot 9 unparsed, and scanning
						// stops here.
						segmentos [9] = INTL.substring(posi,INTL.length());
						return segmentos;
					}
					if(extra){
						
						// Any other non-numeric tag is recorded, and only the last one is kept.
						// Its presence makes desentramaRespuestaINTL skip the body.
						errorVO.setEtiquetaSegmento(INTL.substring(posi,posi+2));
					}
				}
				extra = true; 
				size = new Integer(INTL.substring(posi+2, posi+4)).intValue();
				// CR04 is followed by the four-digit length of the declaration, "0000" and the text.
				if(INTL.substring(posi, posi+2).compareTo("CR") == 0) size = 8 + new Integer(INTL.substring(posi+4, posi+8)).intValue();
			}
			return segmentos;
		}
		private String[] separaCuentasRespuesta (String cuenta){
			int posi = 0, posf = 0, size = 0, cant = 0, i;
			posi=0;
			// First pass counts TL tags. When there is exactly one and the lengths consume the
			// string exactly, the whole string is returned as the only account.
			while (posi < cuenta.length()) {
				if(cuenta.substring(posi, posi+2).compareTo("TL") == 0){
					cant++;
				}
				size = new Integer(cuenta.substring(posi+2, posi+4)).intValue();
				posi = posi+4+size;
				if(posi==cuenta.length() && cant == 1){
					
					String [] partes = {cuenta};
					return partes;
				}
			}
			cant++;
			String partes[] = new String[cant];
			posi=0;
			posf=0;
			i = 0;
			while (posf < cuenta.length()) {
				if(cuenta.substring(posf, posf+2).compareTo("TL") == 0 && posf>0){
					partes[i]=cuenta.substring(posi, posf);
					posi = posf;
					i++;
				}
				size = new Integer(cuenta.substring(posf+2, posf+4)).intValue();
				posf = posf+4+size;
			}
			// With n TL tags the array has n+1 slots and this writes slot n, so the swap below
			// moves the last account into slot n-1 and leaves a trailing null. Example: three TL
			// blocks give [A, B, null, C], then [A, B, C, null]. Callers skip the null.
			partes[i+1]=cuenta.substring(posi, posf);
			if(partes[partes.length-2] == null && partes[partes.length-1]!= null){
				partes[partes.length-2]=partes[partes.length-1];
				partes[partes.length-1]=null;
			}
			return partes;
		}
		private String[] separaConsultaEfectuada (String consulta){
			int posi = 0, posf = 0, size = 0, cant = 0, i;
			posi=0;
			while (posi < consulta.length()) {
				if(consulta.substring(posi, posi+2).compareTo("IQ") == 0){
					cant++;
				}
				size = new Integer(consulta.substring(posi+2, posi+4)).intValue();
				posi = posi+4+size;
				if(posi==consulta.length() && cant == 1){
					
					String partes [] = {consulta};
					return partes;
				}
			}
			cant++;
			String partes[]= new String[cant];
			posi=0;
			posf=0;
			i = 0;
			while (posf < consulta.length()) {
				if(consulta.substring(posf, posf+2).compareTo("IQ") == 0 && posf>0){
					partes[i]=consulta.substring(posi, posf);
					posi = posf;
					i++;
				}
				size = new Integer(consulta.substring(posf+2, posf+4)).intValue();
				posf = posf+4+size;
			}
			// Same layout as the account split: with several IQ blocks the last one is shifted
			// down and a trailing null slot remains.
			partes[i+1]=consulta.substring(posi, posf);
			if(partes[partes.length-2] == null && partes[partes.length-1]!= null){
				partes[partes.length-2]=partes[partes.length-1];
				partes[partes.length-1]=null;
			}
			return partes;
		}

		private SuperArrayVO desentramaRespuestaEncabezado(SuperArrayVO superArrayVO, String encabezado){

			// Field i starts at pos[i] and is size[i] long. The last ends at 48+1=49, the header
			// length cut by separaSegmentosRespuesta. Only fields 2, 5, 6 and 7 are stored. Field 2,
			// characters 6 to 30, also goes to errorVO as the reference number.
			int pos[] = new int [] {0, 4, 6, 31, 33, 37, 47, 48};
			int size[]= new int [] {4, 2, 25, 2, 4, 10, 1, 1};
			int    i     = 0;
			EncabezadoVO encabezadoVO;
			encabezadoVO = superArrayVO.getEncabezadoVO();
			int cont = errorVO.getInfoErroneaCount();

			try{
				while (i<8 ){
					String aux = encabezado.substring(pos[i], pos[i]+size[i]);
					switch (i) {
					case 2:
						encabezadoVO.setNumeroReferencia(aux);
						errorVO.setNumRefOperador(aux);
						break;
					case 5:
						encabezadoVO.setClaveUsuario(aux);
						break;
					case 6:
						encabezadoVO.setClaveRetorno(aux);
						break;
					case 7:
						encabezadoVO.setCveRetornoCons(aux);
						break;


					}
					i++;
				}
			}catch (Exception e) {
				logger.error(new Date().toString() + "ConvertidorFormatos::desentramaRespuestaEncabezado::e::" + e.toString());
				// pos[i] identifies the field being read when the failure happened.
				errorVO.setInfoErronea("Informacion erroneo en el encabezado posicion "+pos[i], cont);
				superArrayVO.setError(true);
				cont++;
				errorVO.setInfoErroneaCount(cont);
			}

			superArrayVO.setEncabezadoVO(encabezadoVO);

			return superArrayVO;
		}

	/**
	 * Fills the accounts of a SuperArrayVO from a tagged string, recording length and format errors in
	 * a shared ErrorVO instead of throwing.
	 */

	
	/**
	 * Método desentramaCuentas.
	 * 
	 * realiza el llenado de la cuenta indicada del superArrayVO a partir de una String donde 
	 * vienen los campos de la cuenta
	 * 
	 * @param superArrayVO objeto donde se guarda la cuenta leida
	 * @param consulta contiene la consulta del TAG TL y todos los tag de las cuentas
	 * @param posicion indice de la cuenta dentro del superArrayVO
	 * 
	 * @return SuperArrayVO
	 */
	private SuperArrayVO desentramaCuentas(SuperArrayVO superArrayVO, String consulta, int posicion){
		int pos=0; //contiene la posición de la String donde se lee
		int etiqueta=0; //contiene la etiqueta de la parte de la String que se lee
		int size=0; //contiene el tamaño de la parte de la String que se está leyendo
		boolean flag=true; //flag que indica cuando termina de leer la String
		
		CuentaVO cuentaVO = superArrayVO.getCuentaVO(posicion); 
		// The counters start from the totals already in errorVO. Each new error goes into the next
		// free slot, and errors from earlier accounts count toward the limit of 5.
		int cont = errorVO.getInfoErroneaCount();
		int contVal = errorVO.getValorErroneoCount();
		int contcrq = errorVO.getCampoRequeridoCount();
		
		// Required-field markers: index 0 is set when a TL segment is seen and index 1 when tag 04
		// is seen. They are checked after the loop.
		boolean flagsCrq[] = new boolean[2];
		
		for(int i = 0; i < flagsCrq.length;i++)
			flagsCrq[i] = false;
		
		try{
			// Only cont grows inside the loop; contVal and contcrq keep the values they had on
			// entry. If the entry total is already 5 or more, the loop never runs, and both
			// required fields are then reported missing.
			while(flag && cont + contVal + contcrq < 5){ //leo toda la String mientras el total de errores sea menor a 5
				// Each segment is a 2-character tag, a 2-digit length and that many value
				// characters. "TL" is tested before the tag is parsed as an integer because it is
				// not numeric.
				if (consulta.substring(pos, pos+2).compareTo("TL")==0){
					// ES LA ETIQUETA TL
				/*******************************************************************************/		
					/*** TL ***/
					size= new Integer(consulta.substring(pos+2, pos+4)).intValue();
					// The TL segment is marked present before its length is checked, so a TL with
					// a bad length is not also reported as a missing required field.
					flagsCrq[0]=true;
					if(size != 8){
                        // The TL segment has no numeric tag, so its error key is "TL" plus the
                        // size only. Fields use "TL" plus the tag plus the size.
                        errorVO.setInfoErronea("TL" + colocaDos(size) + "Longitud de campo no valida", cont);
                        superArrayVO.setError(true);			         
                        cont++;
                    }else{
                        Date fecha=Util.dConvierteFechaddmmyyyy(consulta.substring(pos+4,pos+4+size));
                        cuentaVO.setFechaActualizacion(fecha);
						// The last valid field is recorded only while no error has been flagged on
						// superArrayVO. It therefore keeps the last good field read before the
						// first error.
						if(!superArrayVO.getError())
						{
							errorVO.setUltInfvalida("TL" + colocaDos(size));	
						}			         
                    }
				/*******************************************************************************/		
				}else{
					// ES UN CAMPO DE LA CUENTA
					etiqueta= new Integer(consulta.substring(pos, pos+2)).intValue();
					// The length must be two decimal digits. A non-numeric tag or length throws
					// NumberFormatException, which the catch reports as "Dato no valido" and which
					// ends this account.
					size= new Integer(consulta.substring(pos+2, pos+4)).intValue();
					String aux;    
                    // If the declared length runs past the end of consulta, substring throws
                    // StringIndexOutOfBoundsException, and this also ends in the catch.
                    aux=consulta.substring(pos+4,pos+4+size);
                    
					
						// A value that is too long is reported but not loaded. Because pos still
						// advances by the declared size, reading continues with the next segment.
						switch (etiqueta) {
							/*******************************************************************************/		
							case 0:{ //REGISTRO IMPUGNADO
								// For numeric fields a size of 0 gives an empty aux.
								// Integer.parseInt and new Long reject an empty string, so the
								// exception ends the account in the catch. Text fields accept the
								// empty value.
								if(size>=0&&size<=4){
									cuentaVO.setRegImpugnado(Integer.parseInt(aux));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								}else{
									// cont is used as the slot index in errorVO and is then
									// incremented, so the errors of one call fill consecutive
									// slots.
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 1:{ //CLAVE DEL OTORGANTE
								if(size>=0&&size<=10){
									cuentaVO.setClaveOtorgante(aux);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 2:{ //NOMBRE DEL OTORGANTE
								if(size>=0&&size<=16){
									cuentaVO.setNombreOtorgante(aux);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
									
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 3:{ //No. TELEFONO OTORGANTE
								if(size>=0&&size<=11){
									cuentaVO.setNumTelOtorgante(aux);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}						
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 4:{ //NUMERO DE CUENTA
								// Tag 04 is marked present before the length check, so a too-long
								// account number is reported as a length error, not as a missing
								// field.
								flagsCrq[1]=true;
								if(size>=0&&size<=25){
									cuentaVO.setNoCuenta(aux);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 5:{ //TIPO DE RESPONSABILIDAD
								if(size>=0&&size<=1){
									// Only the mapped code is stored, not the raw character.
									cuentaVO.setCveTipoResp(mapper.mapper("TResp",aux,false));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}										
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 6:{ //Tipo de cuenta
								if(size>=0&&size<=1){
									cuentaVO.setTipoCta(mapper.mapper("TCuen",aux,false));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}										
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 7:{ //Tipo de contrato
								if(size>=0&&size<=2){
									cuentaVO.setCveContrato(mapper.mapper("TCont",aux,false));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}										
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 8:{ //Unidad monetaria
								if(size>=0&&size<=2){
									cuentaVO.setClaveUnidadMonetaria(mapper.mapper("Nac",aux,false));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}										
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 9:{ //VALOR DEL ACTIVO
								if(size>=0&&size<=9){
									// Nine digits always fit in a long. A non-digit character
									// still throws NumberFormatException and goes to the catch.
									cuentaVO.setValorActivo(new Long(aux));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 10:{ //NO. DE PAGOS
								if (size >= 0 && size <= 4) {
									cuentaVO.setNumPagos(new Long(aux));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 11:{ //FRECUENCIA DE PAGOS
								if (size >= 0 && size <= 1) {
									cuentaVO.setFrecPagos(mapper.mapper("FPago",aux,false));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 12:{ //MONTO A PAGAR
								if (size >= 0 && size <= 9) {
									cuentaVO.setMontoPagar(new Long(aux));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							
							case 13:{ //FECHA DE APERTURA
                                // Every date field must be exactly 8 characters, converted by
                                // Util.dConvierteFechaddmmyyyy. Any other length, including 0, is
                                // reported as a length error.
                                if(size != 8){
                                    errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size)+ "Longitud de campo no valida", cont);
                            		superArrayVO.setError(true);			         
                            		cont++;
                                }else{
                                    Date fecha=Util.dConvierteFechaddmmyyyy(aux);
                                    cuentaVO.setFechaApertura(fecha);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
                                }
								break;
							}
							case 14:{ //FECHA DE ULTIMO PAGO
                                if(size != 8){
                                    errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
                            		superArrayVO.setError(true);			         
                            		cont++;
                                }else{
                                    Date fecha=Util.dConvierteFechaddmmyyyy(aux);
                                	cuentaVO.setFechaUltimoPago(fecha);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
                                }
                                break;
							}
							case 15:{ //FECHA ULTIMA COMPRA
							    if(size != 8){
                                    errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
                            		superArrayVO.setError(true);			         
                            		cont++;
                                }else{
                                    Date fecha=Util.dConvierteFechaddmmyyyy(aux);
                                    cuentaVO.setFechaUltimaCompra(fecha);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
                                }
								break;
							}
							/*******************************************************************************/			
							case 16:{ //FECHA DE CIERRE DE CUENTA
                                if(size != 8){
                                    errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
                            		superArrayVO.setError(true);			         
                            		cont++;
                                }else{
                                    Date fecha=Util.dConvierteFechaddmmyyyy(aux);
                                    cuentaVO.setFechaCierreCta(fecha);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
                                }
								break;
							}
							/*******************************************************************************/			
							case 17:{ //FECHA DE REPORTE DE INFORMACION
                                if(size != 8){
                                    errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
                            		superArrayVO.setError(true);			         
                            		cont++;
                                }else{
                                    Date fecha=Util.dConvierteFechaddmmyyyy(aux);
                                    cuentaVO.setFechaRep(fecha);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
                                }
								break;
							}
							/*******************************************************************************/		
							case 18:{ //MODO DE REPORTAR
								if(size>=0&&size<=1){
									cuentaVO.setModoReportar(aux);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 19:{ //FECHA ULTIMO CEROS
							    if(size != 8){
                                    errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
                                    superArrayVO.setError(true);			         
                                    cont++;
                                }else{
                                    Date fecha=Util.dConvierteFechaddmmyyyy(aux);
                                    cuentaVO.setFechaUltCeros(fecha);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
                                }
								break;
							}
							/*******************************************************************************/		
							case 20:{ //GARANTIA
								if(size>=0&&size<=40){
									cuentaVO.setGarantia(aux);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 21:{ //Credito maximo
								if (size >= 0 && size <= 9) {
									cuentaVO.setCreditoMaximo(new Long(aux));
									
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 22:{ //Saldo actual, con signo al final
								// The size limit of 9 includes a sign character, so the value can
								// hold at most 8 digits plus a trailing sign.
								if (size >= 0 && size <= 9) {
										// A sign is treated as trailing only when it is not the
										// first character. For example, "1500+" gives 1500 and
										// "1500-" gives -1500.
										if(aux.indexOf("+")>0)
										{
											// Only the digits before the first '+' are kept;
											// anything after it is dropped.
											aux=aux.substring(0,aux.indexOf("+"));
											cuentaVO.setSaldoActual(new Long(aux));
										}
										else
											if(aux.indexOf("-")>0)
											{
												// As with '+', the digits before the first '-' are
												// parsed and then negated.
												aux=aux.substring(0,aux.indexOf("-"));
												cuentaVO.setSaldoActual(new Long(0 - (new Long(aux)).longValue()));
											}else{
												// No sign, or a sign in first position such as
												// "-150", is left for Long to parse, which accepts a
												// leading sign.
												cuentaVO.setSaldoActual(new Long(aux));
											}								       	
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 23:{ //Limite de credito
								if (size >= 0 && size <= 9) {
									cuentaVO.setLimiteCredito(new Long(aux));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 24:{ //Saldo vencido
								if (size >= 0 && size <= 9) {
									cuentaVO.setSaldoVencido(new Long(aux));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 25:{ //No de pagos vencidos
								if (size >= 0 && size <= 4) {
									cuentaVO.setNumPagosVencidos(new Long(aux));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 26:{ //Forma de Pagos
								if (size >= 0 && size <= 2) {
									cuentaVO.setFormaPagos(mapper.mapper("FrmPago",aux,false));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 27:{ //Historico de Pagos
								if (size >= 0 && size <= 24) {
									cuentaVO.setHistPagos(aux);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 28:{ //FECHA REC HIST DE PAGOS
							    if(size != 8){
                                    errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
                                    superArrayVO.setError(true);			         
                                    cont++;
                                }else{
                                    Date fecha=Util.dConvierteFechaddmmyyyy(aux);
                                    cuentaVO.setFechaRecHistPago(fecha);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
                                }
								break;
							}
							/*******************************************************************************/		
							case 29:{ //FECHA ANTIGUA HIST DE PAGOS
							    if(size != 8){
                                    errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
                                    superArrayVO.setError(true);			         
                                    cont++;
                                }else{
                                    Date fecha=Util.dConvierteFechaddmmyyyy(aux);
                                    cuentaVO.setFechaAntiguaHistPago(fecha);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
                                }
								break;
							}
							/*******************************************************************************/		
							case 30:{ //CVE OBSERVACION
								if (size >= 0 && size <= 2) {
									cuentaVO.setCveobservacion(aux);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 31:{ //TOTAL PAGO REPORTADO
								if (size >= 0 && size <= 3) {
									cuentaVO.setTotalPagoRep(new Long(aux));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 32:{ //TOTAL PAGOS CALIFICADOS 2
								if(size>=0&&size<=2){
									cuentaVO.setTotalPagosCalificados2(Integer.parseInt(aux));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 33:{ //TOTAL PAGOS CALIFICADOS 3
								if(size>=0&&size<=2){
									cuentaVO.setTotalPagosCalificados3(Integer.parseInt(aux));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 34:{ //TOTAL PAGOS CALIFICADOS 4
								if(size>=0&&size<=2){
									cuentaVO.setTotalPagosCalificados4(Integer.parseInt(aux));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 35:{ //TOTAL PAGOS CALIFICADOS 5
								if(size>=0&&size<=2){
									cuentaVO.setTotalPagosCalificados5(Integer.parseInt(aux));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 36:{ //SALDO VENCIDO DEL PEOR ATRASO
								if (size >= 0 && size <= 9) {
									cuentaVO.setSaldoVencPeorAtraso(new Long(aux));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 37:{ // FECHA DEL PEOR ATRASO
							    if(size != 8){
                                    errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
                                    superArrayVO.setError(true);			         
                                    cont++;
                                }else{
                                    Date fecha=Util.dConvierteFechaddmmyyyy(aux);
                                    cuentaVO.setFechaPeorAtraso(fecha);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
                                }
								break;
							}
							/*******************************************************************************/		
							case 38:{ //PEOR ATRASO
								if(size>=0&&size<=2){
									cuentaVO.setPeorAtraso(Integer.parseInt(aux));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 42:{ //FECHA DE INICIO Y FIN DE CONTRATO
							    if(size != 8){
                                    errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
                                    superArrayVO.setError(true);			         
                                    cont++;
                                }else{
                                	Date fecha=Util.dConvierteFechaddmmyyyy(aux);
									cuentaVO.setFechaInicioFin(fecha);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
                                }
								break;
							}
							/*******************************************************************************/		
							default:
								// Tags with no case here (39 to 41, and anything above 42) are
								// ignored. Their value is still skipped by size, so reading stays
								// aligned.
								break;
						}
					
				}
				// Moves past the header and the value. Example: "TL08" plus an 8-character date
				// moves pos from 0 to 12; then "0403ABC" moves it from 12 to 19.
				pos=pos+4+size;
			    // The loop stops only when pos lands exactly on the end. Overshooting makes the
			    // next substring throw and ends the account in the catch.
			    if(pos == consulta.length()){ flag=false;}
			}
			// The required-field checks run even when the error limit stopped the loop early. They
			// are skipped if an exception reached the catch.
			if(!flagsCrq[0]){ errorVO.setCampoRequerido("TL", contcrq);contcrq++;	superArrayVO.setError( true);}
			if(!flagsCrq[1]){ errorVO.setCampoRequerido("TL04", contcrq);contcrq++;	superArrayVO.setError( true);}
			
		}catch (Exception e){
			// Any exception here is turned into one "Dato no valido" entry, and parsing of this
			// account stops at the failing segment.
			logger.error(new Date().toString()+"ConvertidorFormatos::desentramaCuentas::e::"+e.toString());
			// The key uses whatever etiqueta and size held when the exception was thrown. If the
			// failure came while parsing a tag, these may still be the previous segment's values.
			errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Dato no valido", cont);
			superArrayVO.setError(true);
			cont++;			
			errorVO.setInfoErroneaCount(cont);
		}
		// The counters are written back so the next account continues the slot numbering and the
		// shared limit of 5.
		errorVO.setInfoErroneaCount(cont);
		errorVO.setCampoRequeridoCount(contcrq);
		// The account is stored at posicion even when errors occurred, holding whatever fields
		// were loaded before the failure or the limit.
		superArrayVO.setCuentaVO(cuentaVO, posicion);
		
		return superArrayVO;
	}

	/**
	 * Builds XML responses from parsed VOs and parses tagged text segments into them, keeping error
	 * counts in a shared ErrorVO.
	 */

	
	// Each field is a 2-char tag, a 2-digit length and the value; parsing stops after 5 accumulated errors.
	private SuperArrayVO desentramaConsultaEfectuada (SuperArrayVO superArrayVO, String consulta, int posicion) {
		int   pos = 0, etiqueta = 0, size = 0, cont = 0,contFlag = 0, contVal = 0;
		boolean flag = true;
		String aux;
		Date fecha;
		ConsultaEfectuadaVO consultaEfectuadaVO = superArrayVO.getConsultaEfectuadaVO(posicion);
		// Only cont grows in this method; errors already counted as invalid values or missing
		// fields shrink the budget of five.
		cont     = errorVO.getInfoErroneaCount();
		contVal  = errorVO.getValorErroneoCount();
		contFlag = errorVO.getCampoRequeridoCount();
		try {
					// The loop ends only when pos lands exactly on the string length; otherwise a
					// substring overruns and the catch ends parsing. An empty string fails the
					// first substring and counts one error.
					while (flag && (cont+contVal+contFlag) < 5) {
						if (consulta.substring(pos, pos+2).compareTo("IQ") == 0) {
							size = (new Integer(consulta.substring(pos+2, pos+4))).intValue();
							// A wrong header length is still used to skip ahead, so the next field
							// is read from pos+4+size.
							if (size != 8) {
								errorVO.setInfoErronea("IQ"+colocaDos(size)+"Longitud de campo no valida", cont);
								superArrayVO.setError(true);
								cont++;
							} else {
								fecha = Util.dConvierteFechaddmmyyyy(consulta.substring(pos+4, pos+4 + size));
								consultaEfectuadaVO.setFechaRegistro(fecha);
								// The last valid field is recorded only while no error is flagged,
								// so it marks the last good field before the first error.
								if (!superArrayVO.getError()) {
									errorVO.setUltInfvalida("IQ"+colocaDos(size));
								}
							}
						} else {
							// A non-numeric tag or length throws NumberFormatException, which the
							// catch turns into one "Dato no valido" error.
							etiqueta = (new Integer(consulta.substring(pos, pos+2))).intValue();
							size     = (new Integer(consulta.substring(pos+2, pos+4))).intValue();
							// The value is cut before any length check, so a length that runs past
							// the end throws here instead of being reported as a wrong length.
							aux = consulta.substring(pos+4, pos+4 + size);
							// Tags with no case are skipped silently; tags 0 and 9 are
							// length-checked but not stored.
							switch (etiqueta) {
								case 0: if (size < 0 || size > 4) {
									errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								} else {
									if (!superArrayVO.getError()) {errorVO.setUltInfvalida("IQ"+colocaDos(etiqueta)+colocaDos(size));}
								} break;
								case 1: if (size < 0 || size > 10) {
										errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									} else {
										consultaEfectuadaVO.setClaveOtorgante(aux);
										if (!superArrayVO.getError()) {errorVO.setUltInfvalida("IQ"+colocaDos(etiqueta)+colocaDos(size));}
									} break;
								case 2: if (size < 0 || size > 16) {
										errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									} else {
										consultaEfectuadaVO.setNombreOtorgante(aux);
										if (!superArrayVO.getError()) {errorVO.setUltInfvalida("IQ"+colocaDos(etiqueta)+colocaDos(size));}
									} break;
								case 3: if (size < 0 || size > 11) {
										errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									} else {
										consultaEfectuadaVO.setNumTelOtorgante(aux);
										if (!superArrayVO.getError()) {errorVO.setUltInfvalida("IQ"+colocaDos(etiqueta)+colocaDos(size));}
									} break;
								case 4: if (size < 0 || size > 2) {
										errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									} else {
										consultaEfectuadaVO.setCveContrato(aux);
										if (!superArrayVO.getError()) {errorVO.setUltInfvalida("IQ"+colocaDos(etiqueta)+colocaDos(size));}
									} break;
								case 5: if (size < 0 || size > 2) {
									errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								} else {
									consultaEfectuadaVO.setClaveUnidadMonetaria(aux);
									if (!superArrayVO.getError()) { errorVO.setUltInfvalida("IQ"+colocaDos(etiqueta)+colocaDos(size));}
								} break;
								case 6: if (size < 0 || size > 9) {
									errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								} else {
									consultaEfectuadaVO.setImporteContrato(aux);
									if (!superArrayVO.getError()) {errorVO.setUltInfvalida("IQ"+colocaDos(etiqueta)+colocaDos(size));}
								} break;
								case 7: if (size < 0 || size > 1) {
									errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								} else {
									consultaEfectuadaVO.setCveTipoResp(aux);
									if (!superArrayVO.getError()) {errorVO.setUltInfvalida("IQ"+colocaDos(etiqueta)+colocaDos(size));}
								} break;
								case 8: if (size < 0 || size > 1) {
									errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								} else {
									consultaEfectuadaVO.setConsNuevo(aux);
									if (!superArrayVO.getError()) {errorVO.setUltInfvalida("IQ"+colocaDos(etiqueta)+colocaDos(size));}
								} break;
								case 9: if (size < 0 || size > 25) {
									errorVO.setInfoErronea("IQ"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
									superArrayVO.setError(true);
									cont++;
								} else {
									if (!superArrayVO.getError()) {errorVO.setUltInfvalida("IQ"+colocaDos(etiqueta)+colocaDos(size));}
								} break;
							}
						}
						// Worked example: "0105ABCDE" has tag 01, length 05, value "ABCDE", so pos
						// moves from 0 to 9, which equals the length and stops the loop.
						pos = pos+4+size;
						if (pos==consulta.length()) {
							flag = false;
						}
					}
			} catch (Exception e) {
					// The catch sits outside the loop, so one bad field ends parsing of the rest
					// of the segment.
					logger.error((new java.util.Date()).toString()+"ConvertidorFormatos::desentramaConsultaEfectuada::e::"+e.toString());
					errorVO.setInfoErronea("IQ" +colocaDos(etiqueta)+colocaDos(size)+"Dato no valido", cont);
					superArrayVO.setError(true);
					cont++;
					errorVO.setInfoErroneaCount(cont);

		}
		// Stored on normal exit too, so later segments see this method's errors.
		errorVO.setInfoErroneaCount(cont);
		superArrayVO.setConsultaEfectuadaVO(consultaEfectuadaVO, posicion);
		return superArrayVO;
	}

	/**
	 * A "CR" header whose length must be 4 and whose value is the length of the declaration, then
	 * "0000" and the declaration text, as respuestaDeclaracionesConsumidor writes it.
	 */
	private SuperArrayVO desentramaDeclaracionesConsumidor (SuperArrayVO superArrayVO, String declaraciones) {
		int   pos = 0, etiqueta = 0, size = 0, cont = 0,contFlag = 0, contVal = 0;
		boolean flag = true;
		String aux;
		ResumenVO resumenVO = superArrayVO.getResumenVO();
		cont     = errorVO.getInfoErroneaCount();
		contVal  = errorVO.getValorErroneoCount();
		contFlag = errorVO.getCampoRequeridoCount();
		try {
			while (flag && (cont+contVal+contFlag) < 5) {
				if (declaraciones.substring(pos, pos+2).compareTo("CR") == 0) {
					size = (new Integer(declaraciones.substring(pos+2, pos+4))).intValue();
					if (size != 4) {
						errorVO.setInfoErronea("CR"+colocaDos(size)+"Longitud de campo no valida", cont);
						superArrayVO.setError(true);
						cont++;
					} else {
						if (!superArrayVO.getError()) {errorVO.setUltInfvalida("CR"+colocaDos(size));}
					}
					aux = declaraciones.substring(pos+8+size, pos+8+size+(new Integer(declaraciones.substring(pos+4, pos+4+size))).intValue());
					resumenVO.setDeclaracion(aux);
					size = size+4+aux.length();
				} else {
					etiqueta = (new Integer(declaraciones.substring(pos, pos+2))).intValue();
					size     = (new Integer(declaraciones.substring(pos+2, pos+4))).intValue();
					aux = declaraciones.substring(pos+4, pos+4 + size);
					switch (etiqueta) {
						case 0: if (size < 0 || size > 2000) {
								errorVO.setInfoErronea("CR"+colocaDos(size)+"Longitud de campo no valida", cont);
								superArrayVO.setError(true);
								cont++;
							} else {
								resumenVO.setDeclaracion(aux);
								if (!superArrayVO.getError()) {errorVO.setUltInfvalida("CR"+colocaDos(size));}
							} break;
					}
				}
				pos = pos+4+size;
				if (pos ==declaraciones.length()) {
					flag = false;
				}
			}
		} catch (Exception e) {
				logger.error((new java.util.Date()).toString()+"ConvertidorFormatos::desentramaDeclaracionesConsumidor::e::"+e.toString());
				errorVO.setInfoErronea("CR" +colocaDos(etiqueta)+colocaDos(size)+"Dato no valido", cont);
				superArrayVO.setError(true);
				cont++;
				errorVO.setInfoErroneaCount(cont);
		}
		errorVO.setInfoErroneaCount(cont);
		superArrayVO.setResumenVO(resumenVO);
		return superArrayVO;
	}

	

	/**
	 * solicitudVO must hold at least one element; cuentaVO and consultaEfectuadaVO may be null and
	 * then give empty sections. Any failure outside the per-item handlers returns an empty buffer,
	 * not partial XML.
	 */
	public StringBuffer respuestaXML (EncabezadoVO encabezadoVO, SolicitudVO[] solicitudVO, CuentaVO[] cuentaVO, ResumenVO resumenVO, ConsultaEfectuadaVO[] consultaEfectuadaVO, boolean encontrado
									  , int iTipoProd) {
		 tipoProd = iTipoProd;
		
		int i=0, j=0, k=0, l=0;
		try {
			encabezadoVO = (EncabezadoVO) preparaObjeto (encabezadoVO);
			for (i=0; i<solicitudVO.length; i++) {
				solicitudVO[i] = (SolicitudVO) preparaObjeto(solicitudVO[i]);
			}
			for (i=0; cuentaVO!=null && i<cuentaVO.length; i++) {
				cuentaVO[i] = (CuentaVO) preparaObjeto(cuentaVO[i]);
			}
			for (i=0; consultaEfectuadaVO!=null && i<consultaEfectuadaVO.length; i++) {
				consultaEfectuadaVO[i] = (ConsultaEfectuadaVO) preparaObjeto(consultaEfectuadaVO[i]);
			}
			resumenVO = (ResumenVO) preparaObjeto(resumenVO);
			StringBuffer	sb = new StringBuffer();
			sb.append("<?xml version=\"1.0\" encoding = \"ISO-8859-1\"?>");
			sb.append("<Respuesta xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:noNamespaceSchemaLocation=\"/Respuesta.xsd\">");
			sb.append("<Personas>");
			sb.append("<Persona>");
			sb.append(xmlEncabezado(encabezadoVO, encontrado));
			sb.append((xmlNombre(solicitudVO[0])));
			sb.append("<Domicilios>");
			// At most three addresses, stopping at the first element without address data; an
			// array shorter than that reach throws and empties the whole response.
			for (i=0; i<3 && solicitudVO[i].getDatosDireccion(); i++) {
				try {
					StringBuffer typeaux = xmlDireccion(solicitudVO[i]);
					// Per-item failures are logged and skipped so the enclosing tags still close.
					sb.append(typeaux);
				} catch (Exception e) {
					logger.error((new java.util.Date()).toString()+"ConvertidorFormatos::respuestaXML::xmlDireccion::e::"+e.toString());
				}
			}
			sb.append("</Domicilios>");
			sb.append("<Empleos>");
			for (j=0; j<3 && solicitudVO[j].getDatosEmpleo(); j++) {
				try {
					StringBuffer typeaux = xmlEmpleo(solicitudVO[j]);
					sb.append(typeaux);
				} catch (Exception e) {
					logger.error((new java.util.Date()).toString()+"ConvertidorFormatos::respuestaXML::xmlEmpleo::e::"+e.toString());
				}
			}
			sb.append("</Empleos>");
			sb.append("<Cuentas>");
			for (k=0; cuentaVO!=null && k<cuentaVO.length; k++) {
				try {
					StringBuffer typeaux = xmlCuenta(cuentaVO[k]);
					sb.append(typeaux);
				} catch (Exception e) {
					logger.error((new java.util.Date()).toString()+"ConvertidorFormatos::respuestaXML::xmlCuenta::e::"+e.toString());
				}
			}
			sb.append("</Cuentas>");
			sb.append("<ConsultasEfectuadas>");
			for (l=0; consultaEfectuadaVO!=null && l<consultaEfectuadaVO.length; l++) {
				try {
					StringBuffer typeaux = xmlCEfectuada(encabezadoVO, consultaEfectuadaVO[l]);
					sb.append(typeaux);
				} catch (Exception e) {
					logger.error((new java.util.Date()).toString()+"ConvertidorFormatos::respuestaXML::xmlCEfectuada::e::"+e.toString());
				}
			}
			sb.append("</ConsultasEfectuadas>");
			sb.append((xmlDeclaracionesConsumidor(resumenVO)));
			// The Scores wrapper is written only for a non-empty array, so no empty element
			// appears.
			boolean hayScores = resumenVO.getScores()!=null && resumenVO.getScores().length!=0;
			if (hayScores){
				sb.append("<Scores>");
			}
			for (k=0; resumenVO.getScores()!=null && resumenVO.getScores().length!=0 && k<resumenVO.getScores().length ; k++) {
				try {
					if(resumenVO.getScores(0) != null && resumenVO.getScores(0).length()>0){
						StringBuffer typeaux = xmlScore(resumenVO, iTipoProd);
						sb.append(typeaux);
					}
				} catch (Exception e) {
					logger.error((new java.util.Date()).toString()+"ConvertidorFormatos::respuestaXML::xmlScore::e::"+e.toString());
				}
			}
			if (hayScores){
				sb.append("</Scores>");
			}
			sb.append("</Persona>");
			sb.append("</Personas>");
			sb.append("</Respuesta>");
			return sb;
		} catch (Exception e) {
			logger.error((new java.util.Date()).toString()+"ConvertidorFormatos::respuestaXML::e::"+e.toString());
			e.printStackTrace();
			return new StringBuffer();
		}
	}

	/**
	 * Authentication response: optional authentication and request numbers, then a status of 1 or
	 * 0.
	 */
	public StringBuffer respuestaXML(SolicitudVO solicitudVO, boolean autenticado){
		int   prodRequerido = 0;

		try{
			solicitudVO = (SolicitudVO) preparaObjeto (solicitudVO);
			StringBuffer	sb = new StringBuffer();
			sb.append("<?xml version=\"1.0\" encoding = \"ISO-8859-1\"?>");
			sb.append("<Respuesta xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:noNamespaceSchemaLocation=\"/Respuesta.xsd\">");
			if (solicitudVO.getNumAutenticacion()!=null) {
				sb.append("<NumeroAutenticacion>");
				sb.append(escapaXml(solicitudVO.getNumAutenticacion()));
				sb.append("</NumeroAutenticacion>");
			}
			if (solicitudVO.getNumSolicitud()!=null) {
				sb.append("<NumeroSolicitud>");
				sb.append(escapaXml(solicitudVO.getNumSolicitud()));
				sb.append("</NumeroSolicitud>");
			}
			prodRequerido =solicitudVO.getProdRequerido();
			// Persona is written only for product 2, with "0" when no person key is set.
			if (prodRequerido ==2){
				sb.append("<Persona>");
				if (solicitudVO.getCvePersona()!=null) {
					sb.append(escapaXml(solicitudVO.getCvePersona()));
				}else{
					sb.append("0");
				}
				sb.append("</Persona>");
			}
			if(autenticado){
				sb.append("<EstatusAutenticacion>");
				sb.append("1");
				sb.append("</EstatusAutenticacion>");
			}else{
				sb.append("<EstatusAutenticacion>");
				sb.append("0");
				sb.append("</EstatusAutenticacion>");
			}
			sb.append("</Respuesta>");
			return sb;
		}catch(Exception e){
			e.printStackTrace();
			logger.error("ConvertidorFormatos::respuestaXML::e::"+e.toString());
			return new StringBuffer();
		}
	}

	/**
	 * Builds the XML fragments for the header, name, address and employment of a request; text values
	 * go through escapaXml, while dates are appended as Util.sConvierteFecha returns them.
	 */



	/**
		 * Arma el xml para el encabezado 
		 * @param encabezadoVO
		 * @param encontrado
		 * @return un stringbuffer con el encabezado
		 * @throws Exception
		 */
	private StringBuffer xmlEncabezado(EncabezadoVO encabezadoVO, boolean encontrado)throws Exception{
		// Every child element is always written, in this fixed order, and left empty when its
		// value is null.
		StringBuffer xmlEncabezado = new StringBuffer();
		xmlEncabezado.append("<Encabezado>");
		try{
			xmlEncabezado.append("<FolioConsultaOtorgante>");
			if(encabezadoVO.getNumeroReferencia()!= null)
				xmlEncabezado.append(escapaXml(encabezadoVO.getNumeroReferencia()));
			xmlEncabezado.append("</FolioConsultaOtorgante>");
			
			xmlEncabezado.append("<ClaveOtorgante>");
			if(encabezadoVO.getClaveOtorganteXML()!= null)
				xmlEncabezado.append(escapaXml(encabezadoVO.getClaveOtorganteXML()));
			xmlEncabezado.append("</ClaveOtorgante>");
			
			xmlEncabezado.append("<ExpedienteEncontrado>");
			// The found flag is written as 1 or 0.
			if(encontrado)
				xmlEncabezado.append("1");
			else
				xmlEncabezado.append("0");
			xmlEncabezado.append("</ExpedienteEncontrado>");
			
			xmlEncabezado.append("<FolioConsulta>");
			if(encabezadoVO.getConFolio() != null)
				xmlEncabezado.append(escapaXml(encabezadoVO.getConFolio()));
			xmlEncabezado.append("</FolioConsulta>");
			

		}catch (Exception e) {
		    // The current date is prepended to the message before logging and rethrowing.
		    logger.error(new Date().toString()+"ConvertidorFormatos::xmlEncabezado::e::" + e.toString());
		    throw e;
		}
		// The closing tag comes after the try; on failure the exception is rethrown, so no
		// unclosed element is returned.
		xmlEncabezado.append("</Encabezado>");
		return xmlEncabezado;
	}
	
	/**
	 * Arma el xml para NOMBRE
	 * @param solicitudVO
	 * @return un buffer con nombre
	 * @throws Exception
	 */
	private StringBuffer xmlNombre(SolicitudVO solicitudVO)throws Exception{
		
		// Same pattern as the header: each tag is always present, empty when its value is missing.
		StringBuffer xmlNombre = new StringBuffer();
		String aux = null;
		xmlNombre.append("<Nombre>");
		try{
			xmlNombre.append("<ApellidoPaterno>");
			if(solicitudVO.getApellPaterno() != null )
				xmlNombre.append(escapaXml(solicitudVO.getApellPaterno())); 
			xmlNombre.append("</ApellidoPaterno>");
			
			xmlNombre.append("<ApellidoMaterno>");
			if(solicitudVO.getApellMaterno() != null )
				xmlNombre.append(escapaXml(solicitudVO.getApellMaterno())); 
			xmlNombre.append("</ApellidoMaterno>");
				
			xmlNombre.append("<ApellidoAdicional>");
			if(solicitudVO.getApellAdicional() != null )
				xmlNombre.append(escapaXml(solicitudVO.getApellAdicional())); 
			xmlNombre.append("</ApellidoAdicional>");
				
			xmlNombre.append("<Nombres>");
			// The second name follows after a single space and is left out when null.
			if(solicitudVO.getPrimerNombre() != null)
				xmlNombre.append(escapaXml(solicitudVO.getPrimerNombre()));
			if(solicitudVO.getSegundoNombre() != null){
				xmlNombre.append(" ");
				xmlNombre.append(escapaXml(solicitudVO.getSegundoNombre())); 
			}
			xmlNombre.append("</Nombres>");
			
			xmlNombre.append("<FechaNacimiento>");
			if(solicitudVO.getFechaNac() != null){
				aux = Util.sConvierteFecha(solicitudVO.getFechaNac());
				xmlNombre.append(aux);
			}
			xmlNombre.append("</FechaNacimiento>");
			
			xmlNombre.append("<RFC>");
			if(solicitudVO.getRfc() != null)
				xmlNombre.append(escapaXml(solicitudVO.getRfc()));
			xmlNombre.append("</RFC>");
			
			xmlNombre.append("<CURP>");
            // The CURP is trimmed, so a value of only spaces gives an empty CURP element.
            if (solicitudVO.getCurp() != null && solicitudVO.getCurp().trim().length() > 0) {
                xmlNombre.append(escapaXml(solicitudVO.getCurp().trim()));
            }
			xmlNombre.append("</CURP>");
			
			xmlNombre.append("<Nacionalidad>");
			if(solicitudVO.getNac() != null)
				xmlNombre.append(escapaXml(solicitudVO.getNac().toString()));
			xmlNombre.append("</Nacionalidad>");
			
			xmlNombre.append("<Residencia>");
			// Only residence codes 1 to 3 are written; 0, negatives and larger values leave the
			// element empty.
			if(solicitudVO.getCveRes() > 0 && solicitudVO.getCveRes() <= 3)
				xmlNombre.append(solicitudVO.getCveRes());
			xmlNombre.append("</Residencia>");
			
			xmlNombre.append("<EstadoCivil>");
			if(solicitudVO.getEdoCivil() != null )
				xmlNombre.append(escapaXml(solicitudVO.getEdoCivil().toString()));
			xmlNombre.append("</EstadoCivil>");
			
			xmlNombre.append("<Sexo>");
			if(solicitudVO.getSexo() != null )
				xmlNombre.append(escapaXml(solicitudVO.getSexo().toString()));
			xmlNombre.append("</Sexo>");
			
			xmlNombre.append("<ClaveElectorIFE>");
			if(solicitudVO.getCveIfe() != null )
				xmlNombre.append(escapaXml(solicitudVO.getCveIfe()));
			xmlNombre.append("</ClaveElectorIFE>");
			
			xmlNombre.append("<NumeroDependientes>");			
			// Concatenation never yields null, so colocaDos is always called with the dependents
			// count.
			aux = ""+solicitudVO.getNumDependientes();
			if(aux != null){
				xmlNombre.append(colocaDos(solicitudVO.getNumDependientes()));
			}
			xmlNombre.append("</NumeroDependientes>");
			
			xmlNombre.append("<FechaDefuncion>");
			if(solicitudVO.getFechaDefuncion()!= null){
				aux = Util.sConvierteFecha(solicitudVO.getFechaDefuncion());
				xmlNombre.append(aux);
			}
			xmlNombre.append("</FechaDefuncion>");
		
		}catch (Exception e) {
		    logger.error(new Date().toString()+"ConvertidorFormatos::xmlNombre::e::" + e.toString());
		    throw e;
		}
		xmlNombre.append("</Nombre>");
		return xmlNombre;
	}

	/**
	 * Arma el xml para los datos de DIRECCION
	 * @param solicitudVO
	 * @return un buffer con la direccion del detalle
	 * @throws Exception
	 */
	private StringBuffer xmlDireccion(SolicitudVO solicitudVO) throws Exception{
		StringBuffer xmlDireccion = new StringBuffer();
		xmlDireccion.append("<Domicilio>");
		try{
			xmlDireccion.append("<Direccion>");
			if(solicitudVO.getDireccion() != null)
				xmlDireccion.append(escapaXml(solicitudVO.getDireccion()));
			xmlDireccion.append("</Direccion>");
			
			xmlDireccion.append("<ColoniaPoblacion>");
			if(solicitudVO.getColonia() != null)
				xmlDireccion.append(escapaXml(solicitudVO.getColonia()));
			xmlDireccion.append("</ColoniaPoblacion>");
			
			xmlDireccion.append("<DelegacionMunicipio>");
			if(solicitudVO.getDelegMunic() != null)
				xmlDireccion.append(escapaXml(solicitudVO.getDelegMunic()));
			xmlDireccion.append("</DelegacionMunicipio>");
			
			xmlDireccion.append("<Ciudad>");
			if(solicitudVO.getCiudad() != null)
				xmlDireccion.append(escapaXml(solicitudVO.getCiudad()));
			xmlDireccion.append("</Ciudad>");
			
			xmlDireccion.append("<Estado>");
			if(solicitudVO.getEstado() != null)
				xmlDireccion.append(escapaXml(solicitudVO.getEstado().toString()));
			xmlDireccion.append("</Estado>");
			
			xmlDireccion.append("<CP>");
			// The postal code is written only when it has exactly 5 characters; any other length
			// leaves CP empty.
			if(solicitudVO.getCodigo() != null)
				if(solicitudVO.getCodigo().length() == 5)
					xmlDireccion.append(escapaXml(solicitudVO.getCodigo()));
			xmlDireccion.append("</CP>");
			
			xmlDireccion.append("<FechaResidencia>");
			// With no residence date the address report date is used instead, so the same date can
			// also appear in FechaRegistroDomicilio.
			if(solicitudVO.getFechaResidencia() != null){
				String aux = Util.sConvierteFecha(solicitudVO.getFechaResidencia());
				xmlDireccion.append(aux);
			}else if(solicitudVO.getFechaReporteDomicilio()!= null){
				String aux = Util.sConvierteFecha(solicitudVO.getFechaReporteDomicilio());
				xmlDireccion.append(aux);
			}
			xmlDireccion.append("</FechaResidencia>");
			
			xmlDireccion.append("<NumeroTelefono>");
			if(solicitudVO.getNumTelefono() != null)
				xmlDireccion.append(escapaXml(solicitudVO.getNumTelefono()));
			xmlDireccion.append("</NumeroTelefono>");
			
			xmlDireccion.append("<TipoDomicilio>");
			if(solicitudVO.getTipoDomicilio() != null)
				xmlDireccion.append(escapaXml(solicitudVO.getTipoDomicilio().toString()));
			xmlDireccion.append("</TipoDomicilio>");
			
			xmlDireccion.append("<TipoAsentamiento>");
			if(solicitudVO.getIndicadorDomicilio() != null)
				xmlDireccion.append(escapaXml(solicitudVO.getIndicadorDomicilio().toString()));
			xmlDireccion.append("</TipoAsentamiento>");
			
			xmlDireccion.append("<FechaRegistroDomicilio>");
			if(solicitudVO.getFechaReporteDomicilio() != null){
				String aux = Util.sConvierteFecha(solicitudVO.getFechaReporteDomicilio());
				xmlDireccion.append(aux);
			}
			xmlDireccion.append("</FechaRegistroDomicilio>");
		}catch (Exception e) {
		    logger.error(new Date().toString()+"ConvertidorFormatos::xmlDireccion::e::" + e.toString());
		    throw e;
		}
		xmlDireccion.append("</Domicilio>");
		
		return xmlDireccion;
	}

	/**
	 * Arma el xml para los datos d EMPLEO
	 * @param solicitudVO
	 * @return un buffer con el elemento empleo
	 */
	private StringBuffer xmlEmpleo(SolicitudVO solicitudVO){
		// This method declares no exception, since its own catch absorbs every failure.
		StringBuffer xmlEmpleo = new StringBuffer();
		String aux = null;
		String patronEmpresa = "NO PROPORCIONADO";
		try{
			// The company name is used only when the employment address is non-empty; otherwise,
			// or when the name is null or empty, the fixed text stays.
			if(solicitudVO.getDireccionEmp() != null && solicitudVO.getDireccionEmp().length() > 0){
				if(solicitudVO.getNombreEmpresa() != null){
					if(solicitudVO.getNombreEmpresa().length() <= 0)
						patronEmpresa = "NO PROPORCIONADO";
					else
						patronEmpresa = solicitudVO.getNombreEmpresa();
				}else{
					patronEmpresa = "NO PROPORCIONADO";
				}
			}
			if(solicitudVO.getDireccionEmp() == null && solicitudVO.getColoniaEmp() == null && solicitudVO.getDelegMunicEmp() == null &&
				solicitudVO.getCiudadEmp() == null && solicitudVO.getEstadoEmp() == null && solicitudVO.getCodigoEmp() == null && solicitudVO.getNumTelefonoEmp() == null
				&& solicitudVO.getPuesto() == null && solicitudVO .getFechaContratacion() == null && solicitudVO.getCveUnidadMonetaria() == null
				&& solicitudVO.getSueldo() == null && solicitudVO.getCveSalarioBase() == null && solicitudVO.getCveEmpleado() == null
				&& solicitudVO.getFechaUltDia() == null && solicitudVO.getNombreEmpresa() == null){
			      // With all of these fields null no Empleo element is written at all; the
			      // extension, fax and verification date are not part of this test.
			      return new StringBuffer();
			}else{
				xmlEmpleo.append("<Empleo>");
				xmlEmpleo.append("<NombreEmpresa>");
				// The length is checked before escaping, so a name of 41 or more characters leaves
				// NombreEmpresa empty.
				if(patronEmpresa.length() > 0 && patronEmpresa.length() <= 40)
					xmlEmpleo.append(escapaXml(patronEmpresa));
				xmlEmpleo.append("</NombreEmpresa>");
				
				xmlEmpleo.append("<Direccion>");
				if(solicitudVO.getDireccionEmp() != null){
					aux = solicitudVO.getDireccionEmp();
					xmlEmpleo.append(escapaXml(aux));
				}
				xmlEmpleo.append("</Direccion>");
				
				xmlEmpleo.append("<ColoniaPoblacion>");
				if(solicitudVO.getColoniaEmp() != null)
					xmlEmpleo.append(escapaXml(solicitudVO.getColoniaEmp()));
				xmlEmpleo.append("</ColoniaPoblacion>");
				
				xmlEmpleo.append("<DelegacionMunicipio>");
				if(solicitudVO.getDelegMunicEmp() != null)
					xmlEmpleo.append(escapaXml(solicitudVO.getDelegMunicEmp()));
				xmlEmpleo.append("</DelegacionMunicipio>");
				
				xmlEmpleo.append("<Ciudad>");
				if(solicitudVO.getCiudadEmp() != null)
					xmlEmpleo.append(escapaXml(solicitudVO.getCiudadEmp()));
				xmlEmpleo.append("</Ciudad>");
				
				xmlEmpleo.append("<Estado>");
				if(solicitudVO.getEstadoEmp() != null)
					xmlEmpleo.append(escapaXml(solicitudVO.getEstadoEmp().toString()));
				xmlEmpleo.append("</Estado>");
				
				xmlEmpleo.append("<CP>");
				// Same 5-character rule as the home postal code.
				if(solicitudVO.getCodigoEmp() != null)
					if(solicitudVO.getCodigoEmp().length() == 5)
						xmlEmpleo.append(escapaXml(solicitudVO.getCodigoEmp()));
				xmlEmpleo.append("</CP>");
				
				xmlEmpleo.append("<NumeroTelefono>");
				if(solicitudVO.getNumTelefonoEmp() != null)
					xmlEmpleo.append(escapaXml(solicitudVO.getNumTelefonoEmp()));
				xmlEmpleo.append("</NumeroTelefono>");
				
				xmlEmpleo.append("<Extension>");
				if(solicitudVO.getNumExtensionEmp() != null)
					xmlEmpleo.append(escapaXml(solicitudVO.getNumExtensionEmp()));
				xmlEmpleo.append("</Extension>");
				
				xmlEmpleo.append("<Fax>");
				if(solicitudVO.getNumFaxEmp() != null)
					xmlEmpleo.append(escapaXml(solicitudVO.getNumFaxEmp()));
				xmlEmpleo.append("</Fax>");
				
				xmlEmpleo.append("<Puesto>");
				if(solicitudVO.getPuesto() != null)
					xmlEmpleo.append(escapaXml(solicitudVO.getPuesto()));
				xmlEmpleo.append("</Puesto>");
				
				xmlEmpleo.append("<FechaContratacion>");
				if(solicitudVO.getFechaContratacion()!= null){
					aux = Util.sConvierteFecha(solicitudVO.getFechaContratacion());
					xmlEmpleo.append(aux);
				}
				xmlEmpleo.append("</FechaContratacion>");
			
				xmlEmpleo.append("<ClaveMoneda>");
				if(solicitudVO.getCveUnidadMonetaria() != null)
					xmlEmpleo.append(escapaXml(solicitudVO.getCveUnidadMonetaria().toString()));
				xmlEmpleo.append("</ClaveMoneda>");
			
				xmlEmpleo.append("<SalarioMensual>");
				if(solicitudVO.getSueldo() != null)
					xmlEmpleo.append(escapaXml(solicitudVO.getSueldo()));
				xmlEmpleo.append("</SalarioMensual>");
			
				xmlEmpleo.append("<FechaUltimoDiaEmpleo>");
				if(solicitudVO.getFechaUltDia() != null){
					aux = Util.sConvierteFecha(solicitudVO.getFechaUltDia());
					xmlEmpleo.append(aux);
				}
				xmlEmpleo.append("</FechaUltimoDiaEmpleo>");
			
				xmlEmpleo.append("<FechaVerificacionEmpleo>");
				if(solicitudVO.getFechaVerifEmp() != null){
					aux = Util.sConvierteFecha(solicitudVO.getFechaVerifEmp());
					xmlEmpleo.append(aux);
				}
				xmlEmpleo.append("</FechaVerificacionEmpleo>");
			}
		}catch (Exception e) {
		    logger.error(new Date().toString()+"ConvertidorFormatos::xmlEmpleo::e::" + e.toString());
		    // Unlike the other builders, this one does not rethrow: any failure drops the partly
		    // built element and yields an empty buffer.
		    return new StringBuffer();
		}
		// The closing tag is added only on this path, since the early return and the catch both
		// hand back an empty buffer, so the caller gets either nothing or a whole Empleo element.
		xmlEmpleo.append("</Empleo>");
		return xmlEmpleo;
	} 

	/**
	 * Convierte un valor en texto apto para el contenido de un elemento xml
	 * @param valor
	 * @return el texto con los caracteres especiales de xml como entidades
	 */
	private static String escapaXml(Object valor){
		// String.valueOf turns null into the text "null", which is why callers test for null
		// before calling.
		String texto = String.valueOf(valor);
		// Escaping only ever lengthens the text, so the input length is a lower bound for the
		// buffer.
		StringBuffer resultado = new StringBuffer(texto.length());
		for(int i = 0; i < texto.length(); i++){
			char c = texto.charAt(i);
			switch(c){
				// Each character is replaced on its own, so an existing entity is escaped again;
				// for example "A&B<1>" becomes "A&amp;B&lt;1&gt;".
				case '&': resultado.append("&amp;"); break;
				case '<': resultado.append("&lt;"); break;
				case '>': resultado.append("&gt;"); break;
				case '"': resultado.append("&quot;"); break;
				case '\'': resultado.append("&apos;"); break;
				default: resultado.append(c);
			}
		}
		return resultado.toString();
	}


	/**
	 * Builds one Cuenta element in a fixed tag order. Every tag is always written, left empty when
	 * the value is null or outside its range.
	 */
	private StringBuffer xmlCuenta(CuentaVO cuentaVO) {
		StringBuffer sb = new StringBuffer();
		String aux = null;
		try {
			sb.append("<Cuenta>");
			sb.append("<FechaActualizacion>");
			if (cuentaVO.getFechaActualizacion() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaActualizacion());
				sb.append(aux);
			}
			sb.append("</FechaActualizacion>");
			sb.append("<RegistroImpugnado>");
			// Only a positive value is written, so 0 leaves the tag empty.
			if (cuentaVO.getRegImpugnado() > 0) {
				sb.append(cuentaVO.getRegImpugnado());
			}
			sb.append("</RegistroImpugnado>");
			sb.append("<ClaveOtorgante>");
			// The lender key and account number are filled in only for product type 2. Other
			// products get empty tags.
			if ( tipoProd == Integer.parseInt("2")) {
				if (cuentaVO.getClaveOtorgante() != null) {
					sb.append(cuentaVO.getClaveOtorgante());
				}
			}
			sb.append("</ClaveOtorgante>");
			sb.append("<NombreOtorgante>");
			if (cuentaVO.getNombreOtorgante() != null) {
				sb.append(escapaXml(cuentaVO.getNombreOtorgante()));
			}
			sb.append("</NombreOtorgante>");
			sb.append("<CuentaActual>");
			if(tipoProd == Integer.parseInt("2") ) {
				if (cuentaVO.getNoCuenta() != null) {
					sb.append(cuentaVO.getNoCuenta());
				}
			}
			sb.append("</CuentaActual>");
			sb.append("<TipoResponsabilidad>");
			if (cuentaVO.getCveTipoResp() != null) {
				sb.append(cuentaVO.getCveTipoResp().toString());
			}
			sb.append("</TipoResponsabilidad>");
			sb.append("<TipoCuenta>");
			if (cuentaVO.getTipoCta() != null) {
				sb.append(cuentaVO.getTipoCta().toString());
			}
			sb.append("</TipoCuenta>");
			sb.append("<TipoCredito>");
			if (cuentaVO.getCveContrato() != null) {
				sb.append(cuentaVO.getCveContrato().toString());
			}
			sb.append("</TipoCredito>");
			sb.append("<ClaveUnidadMonetaria>");
			if (cuentaVO.getClaveUnidadMonetaria() != null) {
				sb.append(cuentaVO.getClaveUnidadMonetaria());
			}
			sb.append("</ClaveUnidadMonetaria>");
			sb.append("<ValorActivoValuacion>");
		    // Amounts are limited to nine digits (0 to 999999999) and counts to four (0 to 9999).
		    if(cuentaVO.getValorActivo() != null
            && (cuentaVO.getValorActivo() >= 0 && 
                    cuentaVO.getValorActivo() <= 999999999)){
				sb.append(cuentaVO.getValorActivo());
			}
			sb.append("</ValorActivoValuacion>");
			sb.append("<NumeroPagos>");
			if (cuentaVO.getNumPagos() != null 
					&& (cuentaVO.getNumPagos() >= 0 && cuentaVO.getNumPagos() <= 9999) ) {
				sb.append(cuentaVO.getNumPagos());
			}
			sb.append("</NumeroPagos>");
			sb.append("<FrecuenciaPagos>");
			if (cuentaVO.getFrecPagos() != null ) {
				sb.append(cuentaVO.getFrecPagos().toString());
			}
			sb.append("</FrecuenciaPagos>");
			sb.append("<MontoPagar>");
			// MontoPagar, CreditoMaximo and SaldoVencidoPeorAtraso also require a value above
			// zero, so a zero amount leaves those tags empty.
			if ((cuentaVO.getMontoPagar() != null && cuentaVO.getMontoPagar() > 0)
					&& (cuentaVO.getMontoPagar() >= 0 && 
					cuentaVO.getMontoPagar() <= 999999999)) {
				sb.append(cuentaVO.getMontoPagar());
			}
			sb.append("</MontoPagar>");
			sb.append("<FechaAperturaCuenta>");
			if (cuentaVO.getFechaApertura() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaApertura());
				sb.append(aux);
			}
			sb.append("</FechaAperturaCuenta>");
			sb.append("<FechaUltimoPago>");
			if (cuentaVO.getFechaUltimoPago() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaUltimoPago());
				System.err.println(aux.length() + " , " + aux);
				sb.append(aux);
			}
			sb.append("</FechaUltimoPago>");
			sb.append("<FechaUltimaCompra>");
			if (cuentaVO.getFechaUltimaCompra() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaUltimaCompra());
				sb.append(aux);
			}
			sb.append("</FechaUltimaCompra>");
			sb.append("<FechaCierreCuenta>");
			if (cuentaVO.getFechaCierreCta() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaCierreCta());
				sb.append(aux);
			}
			sb.append("</FechaCierreCuenta>");
			sb.append("<FechaReporte>");
			if (cuentaVO.getFechaRep() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaRep());
				sb.append(aux);
			}
			sb.append("</FechaReporte>");
			sb.append("<UltimaFechaSaldoCero>");
			if (cuentaVO.getFechaUltCeros() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaUltCeros());
				sb.append(aux);
			}
			sb.append("</UltimaFechaSaldoCero>");
			sb.append("<Garantia>");
			if (cuentaVO.getGarantia() != null) {
				sb.append(escapaXml(cuentaVO.getGarantia()));
			}
			sb.append("</Garantia>");
			sb.append("<CreditoMaximo>");
			if (cuentaVO.getCreditoMaximo() != null && cuentaVO.getCreditoMaximo() > 0
					&& cuentaVO.getCreditoMaximo() <= 999999999) {
				sb.append(cuentaVO.getCreditoMaximo());
			}
			sb.append("</CreditoMaximo>");
			sb.append("<SaldoActual>");
			if (cuentaVO.getSaldoActual() != null 
					&& (cuentaVO.getSaldoActual() >= 0 && cuentaVO.getSaldoActual() <= 999999999)) {
				sb.append(cuentaVO.getSaldoActual());
			}
			sb.append("</SaldoActual>");
			sb.append("<LimiteCredito>");
			if (cuentaVO.getLimiteCredito() != null 
					&& (cuentaVO.getLimiteCredito() >= 0 && cuentaVO.getLimiteCredito() <= 999999999)) {
				sb.append(cuentaVO.getLimiteCredito());
			}
			sb.append("</LimiteCredito>");
			sb.append("<SaldoVencido>");
			if (cuentaVO.getSaldoVencido() != null 
					&& (cuentaVO.getSaldoVencido() >= 0 && cuentaVO.getSaldoVencido() <= 999999999)) {
				sb.append(cuentaVO.getSaldoVencido());
			}
			sb.append("</SaldoVencido>");
			sb.append("<NumeroPagosVencidos>");
			if (cuentaVO.getNumPagosVencidos() != null 
					&& (cuentaVO.getNumPagosVencidos() >= 0 && cuentaVO.getNumPagosVencidos() <= 9999)) {
				sb.append(cuentaVO.getNumPagosVencidos());
			}
			sb.append("</NumeroPagosVencidos>");
			sb.append("<PagoActual>");
			if (cuentaVO.getFormaPagos() != null) {
				// For product type 9 the payment code goes through the "FrmPago" mapping. Other
				// products get the raw value.
				if (tipoProd == 9) {
					sb.append(mapper.mapper("FrmPago",
							cuentaVO.getFormaPagos(), false));
				} else {
					sb.append(cuentaVO.getFormaPagos());
				}
			}
			sb.append("</PagoActual>");
			sb.append("<HistoricoPagos>");
			if (cuentaVO.getFormaPagoHist() != null) {
				// For product type 9 each history character is mapped one by one.
				if (tipoProd == 9) {
					sb.append(formateaHistoricoPago(cuentaVO.getFormaPagoHist()));
				} else {
					if (cuentaVO.getFormaPagos() != null) {
						sb.append(cuentaVO.getFormaPagos());
					}
					sb.append(cuentaVO.getFormaPagoHist());
				}
			}
			sb.append("</HistoricoPagos>");
			sb.append("<FechaRecienteHistoricoPagos>");
			if (cuentaVO.getFechaRecHistPago() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaRecHistPago());
				sb.append(aux);
			}
			sb.append("</FechaRecienteHistoricoPagos>");
			sb.append("<FechaAntiguaHistoricoPagos>");
			if (cuentaVO.getFechaAntiguaHistPago() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaAntiguaHistPago());
				sb.append(aux);
			}
			sb.append("</FechaAntiguaHistoricoPagos>");
			sb.append("<ClavePrevencion>");
			if (cuentaVO.getCveobservacion() != null) {
				sb.append(cuentaVO.getCveobservacion().toString());
			}
			sb.append("</ClavePrevencion>");
			sb.append("<TotalPagosReportados>");
			// Only 1 to 999 reported payments are written.
			if (cuentaVO.getTotalPagoRep() != null 
					&& (cuentaVO.getTotalPagoRep() > 0 &&
							cuentaVO.getTotalPagoRep() <= 999)) {
				sb.append(cuentaVO.getTotalPagoRep());
			}
			sb.append("</TotalPagosReportados>");
			// el peor atraso se coloca con 2 digitos
			sb.append("<PeorAtraso>");
			// Values of 1 or less leave the tag empty.
			if (cuentaVO.getPeorAtraso() > 1) {
				sb.append(colocaDos(cuentaVO.getPeorAtraso()));
			}
			sb.append("</PeorAtraso>");

			sb.append("<FechaPeorAtraso>");
			if (cuentaVO.getFechaPeorAtraso() != null) {
				aux = Util.sConvierteFecha(cuentaVO.getFechaPeorAtraso());
				sb.append(aux);
			}
			sb.append("</FechaPeorAtraso>");

			sb.append("<SaldoVencidoPeorAtraso>");
			if (cuentaVO.getSaldoVencPeorAtraso() != null &&
					cuentaVO.getSaldoVencPeorAtraso() > 0 &&
					cuentaVO.getSaldoVencPeorAtraso() <= 999999999) {	
				sb.append(cuentaVO.getSaldoVencPeorAtraso());
			}
			sb.append("</SaldoVencidoPeorAtraso>");

		} catch (Exception e) {
			logger.error(new java.util.Date().toString()
					+ "ConvertidorFormatos::xmlCuenta::e::" + e.toString());
			// Any failure drops the whole account and returns an empty buffer, so the output never
			// carries a half-written Cuenta.
			return new StringBuffer();
		}
		// The closing tag is added outside the try, so it is only reached when every field was
		// written.
		sb.append("</Cuenta>");
		return sb;
	}

	/**
	 * @param histPago
	 *            sin formatear
	 * @return histPago formateado
	 */
	public String formateaHistoricoPago(String histPago) {
		// Trims the history and maps it one character at a time through the "HistPago" table. For
		// example, "12" becomes mapper("HistPago","1") followed by mapper("HistPago","2").
		String lsHist = "";
		String aux = "";
		String aux2 = "";
		try {
			histPago = histPago.trim();
			for (int i = 0; i < histPago.length(); i++) {
				aux = "";
				aux = histPago.substring(i, i + 1);
				aux2 = mapper.mapper("HistPago", aux, false);
				lsHist += aux2;
			}
			return lsHist;
		} catch (Exception e) {
			// On failure, whatever was mapped before the failing character is returned. A null
			// histPago fails at trim and yields "".
			logger.error(new java.util.Date().toString()
					+ "ConvertidorFormatos::formateaHistoricoPago::e::" + e.toString());
		}
		return lsHist;
	}

	private StringBuffer xmlCEfectuada(EncabezadoVO encabezadoVO,
			ConsultaEfectuadaVO consultaEfectuadaVO) throws Exception {
		StringBuffer sb = new StringBuffer();
		try {

			if (consultaEfectuadaVO.getFechaRegistro() != null) {

				sb.append("<ConsultaEfectuada>");
				sb.append("<FechaConsulta>");
				sb.append(Util.sConvierteFecha(consultaEfectuadaVO
						.getFechaRegistro()));
				sb.append("</FechaConsulta>");
				sb.append("<ClaveOtorgante>");

				// la clave del otorgante no se muestra, solo se enmascara
				if (consultaEfectuadaVO.getClaveOtorgante() != null) {
					sb.append("0000000000");
				}

				sb.append("</ClaveOtorgante>");
				sb.append("<NombreOtorgante>");
				if (consultaEfectuadaVO.getNombreOtorgante() != null) {
					sb.append(escapaXml(consultaEfectuadaVO.getNombreOtorgante()));
				}
				sb.append("</NombreOtorgante>");

				// Unlike the other fields, the address and phone tags are left out entirely when
				// null rather than written empty.
				if (consultaEfectuadaVO.getDireccionOtorgante() != null) {
					sb.append("<DireccionOtorgante>");
					sb.append(escapaXml(consultaEfectuadaVO.getDireccionOtorgante()));
					sb.append("</DireccionOtorgante>");
				}

				if (consultaEfectuadaVO.getNumTelOtorgante() != null) {
					sb.append("<TelefonoOtorgante>");
					sb.append(escapaXml(consultaEfectuadaVO.getNumTelOtorgante()));
					sb.append("</TelefonoOtorgante>");
				}

				sb.append("<TipoCredito>");
				if (consultaEfectuadaVO.getCveContrato() != null) {
					sb.append(consultaEfectuadaVO.getCveContrato().toString());
				}
				sb.append("</TipoCredito>");
				sb.append("<ClaveUnidadMonetaria>");
				if (consultaEfectuadaVO.getClaveUnidadMonetaria() != null) {
					sb.append(consultaEfectuadaVO.getClaveUnidadMonetaria());
				}
				sb.append("</ClaveUnidadMonetaria>");
				sb.append("<ImporteCredito>");
				// The amount is copied as text only when it is 3 to 9 characters long, for example
				// "150000". Anything shorter or longer leaves the tag empty.
				if ((consultaEfectuadaVO.getImporteContrato() != null && 
						consultaEfectuadaVO.getImporteContrato().length() >= 3 
						&& consultaEfectuadaVO.getImporteContrato().length() >= 3)
						&& consultaEfectuadaVO.getImporteContrato().length() <= 9) {
					sb.append(consultaEfectuadaVO.getImporteContrato());
				}
				sb.append("</ImporteCredito>");
				sb.append("<TipoResponsabilidad>");
				if (consultaEfectuadaVO.getCveTipoResp() != null) {
					sb.append(consultaEfectuadaVO.getCveTipoResp().toString());
				}
				sb.append("</TipoResponsabilidad>");
				sb.append("</ConsultaEfectuada>");
			}
		} catch (Exception e) {
			logger.error(new java.util.Date().toString()
					+ "ConvertidorFormatos::xmlCEfectuada::e::" + e.toString());
			// The exception is rethrown after logging, so the caller decides what to do with the
			// query.
			throw e;
		}
		return sb;
	}

	/**
	 * A failure returns an empty buffer instead of an element without its closing tag.
	 */
	private StringBuffer xmlDeclaracionesConsumidor(ResumenVO resumenVO) {
		StringBuffer sb = new StringBuffer();
		sb.append("<DeclaracionesConsumidor>");
		try {
			if (resumenVO.getDeclaracion() != null) {
				sb.append(escapaXml(resumenVO.getDeclaracion()));
			}

		} catch (Exception e) {
			logger.error(new java.util.Date().toString()
					+ "ConvertidorFormatos::xmlDeclaracionesConsumidor::e::" + e.toString());
			return new StringBuffer();
		}
		sb.append("</DeclaracionesConsumidor>");
		return sb;
	}

	/**
	 * Unlike xmlCuenta, failures here are logged and rethrown to the caller.
	 */
	private StringBuffer xmlScore(ResumenVO resumenVO, int iTipoProd) throws Exception {
		StringBuffer sb = new StringBuffer();

		try {
			System.out.println("Entra a el xmlScore::::::::::::::");
			sb.append("<Score>");
			if (resumenVO.getNombreScore() != null) {
				sb.append("<NombreScore>");
				sb.append(escapaXml(resumenVO.getNombreScore()));
				sb.append("</NombreScore>");
			}
			// The product code is written only when it is not 0.
			if (iTipoProd != 0) {
				sb.append("<Codigo>");
				sb.append(iTipoProd);
				sb.append("</Codigo>");
			}
			if (resumenVO.getValorScore() != null) {
				sb.append("<Valor>");
				sb.append(resumenVO.getValorScore());
				sb.append("</Valor>");
			}
			if (resumenVO.getCodigoRazon1() != null) {
				sb.append("<Razon1>");
				sb.append(resumenVO.getCodigoRazon1());
				sb.append("</Razon1>");
			}
			if (resumenVO.getCodigoRazon2() != null) {
				sb.append("<Razon2>");
				sb.append(resumenVO.getCodigoRazon2());
				sb.append("</Razon2>");
			}
			if (resumenVO.getCodigoRazon3() != null) {
				sb.append("<Razon3>");
				sb.append(resumenVO.getCodigoRazon3());
				sb.append("</Razon3>");
			}
			if (resumenVO.getCodigoError() != null) {
				sb.append("<Error>");
				// en caso de codigo 03 se envia el mensaje "Score No Disponible"
				if (resumenVO.getCodigoError().trim().equals("03")) {
					sb.append("Score No Disponible");
				} else {
					sb.append(resumenVO.getCodigoError());
				}
				sb.append("</Error>");
			}
			// Indicators are written only for a usable score: a value other than "-001", no error
			// code, and a first indicator description present. If getDescIndicador() returns null,
			// the length check throws, and the catch below rethrows it.
			if (resumenVO.getValorScore() != null
					&& !resumenVO.getValorScore().trim().equals("-001")
					&& resumenVO.getCodigoError() == null
					&& resumenVO.getDescIndicador().length != 0
					&& resumenVO.getDescIndicador(0) != null) {
				sb.append("<Indicadores>");
				sb.append(xmlScoreIndicadores(resumenVO));
				sb.append("</Indicadores>");
			}
			
			sb.append("</Score>");
		} catch (Exception e) {
			logger.error(new java.util.Date().toString()
					+ "ConvertidorFormatos::xmlScore::e::" + e.toString());

			throw e;
		}
		return sb;
	}

	private StringBuffer xmlScoreIndicadores(ResumenVO resumenVO)
			throws Exception {

		StringBuffer sb = new StringBuffer();
		try {
			for (int i = 0; i < resumenVO.getDescIndicador().length; i++) {
				// One Indicador is written per description slot, even when both its description
				// and value are null.
				sb.append("<Indicador>");
				if (resumenVO.getDescIndicador(i) != null) {
					sb.append("<Descripcion>");
					sb.append(escapaXml(resumenVO.getDescIndicador(i)));
					sb.append("</Descripcion>");
				}
				if (resumenVO.getValorIndicador(i) != null) {
					sb.append("<Valor>");
					sb.append(resumenVO.getValorIndicador(i));
					sb.append("</Valor>");
				}
				sb.append("</Indicador>");
			}

		} catch (Exception e) {
			logger.error(new java.util.Date().toString()
					+ "ConvertidorFormatos::xmlScoreIndicadores::e::" + e.toString());

			throw e;
		}
		return sb;
	}

	
	/**
	 * Metodo para separar los campos provinientes del XML y llenar con dichos datos
	 * un objeto se SuperArrayVO
	 * @param xml Archivo XML con los datos de una solicitud y su informacion relacionada como lo son
	 * 				datos de residencia, direccion, cuenta, autenticacion, etc
	 * @return <code>SuperArrayVO</code> Objeto con los respectivos VO´s lleno
	 */
	public SuperArrayVO desentramaXML( String xml ) {
		boolean error = false;
		boolean errorF = false;
		
		ArrayList<String> al = new ArrayList<String>();
		
		SuperArrayVO superArrayVO = new SuperArrayVO();
		Consulta consulta = new Consulta();
		XStream xStream = new XStream( new DomDriver() );
		xStream.setMode( XStream.NO_REFERENCES );
		xStream.autodetectAnnotations( true );
		xStream.addPermission( NoTypePermission.NONE );
		xStream.addPermission( NullPermission.NULL );
		xStream.addPermission( PrimitiveTypePermission.PRIMITIVES );
		xStream.allowTypes( new Class[] { String.class, StringBuffer.class, StringBuilder.class } );
		xStream.allowTypeHierarchy( Collection.class );
		xStream.allowTypesByWildcard( new String[] { "com.pelraro.procesadorformatos.util.mapeador.xml.**" } );
		xStream.alias( "Consulta", Consulta.class );
		xStream.alias( "Domicilio", Domicilio.class );
		xStream.alias( "DetalleConsulta", DetalleConsulta.class );
		xStream.alias( "Autenticacion", Autenticacion.class );

		try {
			consulta = (Consulta)xStream.fromXML( xml );
		}catch ( ConversionException ce ) {
			error = true;
			errorF = true;
			logger.error( "ConvertidorFormatos::desentramaXML::xStream::ce::" + ce.toString() );
			String beginIndex = ce.getMessage().substring(0,ce.getMessage().indexOf(":"));
			al.add( "Error en la formacion del XML: " + beginIndex );
		}catch ( StreamException se ) {
			error = true;
			errorF = true;
			logger.error( "ConvertidorFormatos::desentramaXML::xStream::se::" + se.toString() );
			String beginIndex = "";
			beginIndex = se.getMessage().replaceFirst("(?s)^.*?StreamException:", "");
			al.add( "Error en la formacion del XML: " + beginIndex );
		} catch ( Exception e ) {
			logger.error( "ConvertidorFormatos::desentramaXML::xStream::e::" + e.toString() );
		}
		
		
		if( !errorF ){
			try {
				consulta.preparaObjeto();
				if( consulta.getPersonas().getPersona().get(0).getCuentasReferencia()!=null &&
						consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta()!=null){
					superArrayVO.initCuenta( consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta().size() );
				}else{
					al.add( "Se espera elemento NumeroCuenta en CuentasReferencia" );
					error = true;
				}
				EncabezadoVO encabezadoVO = new EncabezadoVO();
				if( consulta.getEncabezado().getClaveOtorgante()!=null && 
						consulta.getEncabezado().getClaveOtorgante().toString().trim().length()>0){
					if( consulta.getEncabezado().getClaveOtorgante().toString().trim().length()<=10 ){
						encabezadoVO.setClaveOtorganteXML(consulta.getEncabezado().getClaveOtorgante().toString().trim());
					}else{
						al.add( "La longitud de la clave del otorgante en el encabezado no es valida" );
						error = true;
					}
				}else{
					al.add( "La clave del otorgante es un campo requerido en el encabezado" );
					error = true;
				}
				if( consulta.getEncabezado().getNombreUsuario()!=null &&
						consulta.getEncabezado().getNombreUsuario().toString().trim().length()>0){
					if( consulta.getEncabezado().getNombreUsuario().toString().trim().length()<=12 ){
						encabezadoVO.setClaveUsuario(consulta.getEncabezado().getNombreUsuario().toString().trim());
					}else{
						al.add( "La longitud del nombre de usuario no es valida" );
						error = true;
					}
				}else{
					al.add( "El nombre de usuario del otorgante es un campo requerido en el encabezado" );
					error = true;
				}
				if( consulta.getEncabezado().getPassword()!=null &&
						consulta.getEncabezado().getPassword().toString().trim().length()>0){
					if( consulta.getEncabezado().getPassword().toString().trim().length()<=16 ){
						encabezadoVO.setContrasenna(consulta.getEncabezado().getPassword().toString().trim());
					}else{
						al.add( "La longitud del password no es valida" );
						error = true;
					}
				}else{
					al.add( "El password es un campo requerido en el encabezado" );
					error = true;
				}
				/** folio consulta del otorgante **/
				if( consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getFolioConsultaOtorgante()!=null &&
						consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getFolioConsultaOtorgante().toString().trim().length()>0 ) {
					if( consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getFolioConsultaOtorgante().toString().trim().length()<=25 ){
						encabezadoVO.setNumeroReferencia(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getFolioConsultaOtorgante().toString().trim());
					}else{
						al.add( "La longitud del folio de la consulta del otorgante no es valida" );
						error = true;
					}
				}
				if( consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getProductoRequerido()!=null &&
						consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getProductoRequerido().toString().trim().length()>0){
					if( consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getProductoRequerido().toString().trim().length()<=2 ){
						encabezadoVO.setTipoProducto(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getProductoRequerido().toString().trim());
					}else{
						al.add( "La longitud del producto requerido no es valida" );
						error = true;
					}
				}else{
					al.add( "El producto requerido es un campo requerido en el detalle de consulta" );
					error = true;
				}
				if( consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getClaveUnidadMonetaria()!=null &&
						consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getClaveUnidadMonetaria().toString().trim().length()>0){
					if( consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getClaveUnidadMonetaria().toString().trim().length()<=2 ){
						encabezadoVO.setCveUnidadMonetaria(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getClaveUnidadMonetaria().toString().trim());
					}else{
						al.add( "La longitud de la unidad monetaria no es valida" );
						error = true;
					}
				}else{
					al.add( "La clave de la unidad monetaria es un campo requerido en el detalle de consulta" );
					error = true;
				}
				
				/** importeContrato **/
				if( consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getImporteContrato()!=null && 
						consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getImporteContrato().toString().trim().length()>0){
					if( consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getImporteContrato().toString().trim().length()<=9 ){
						encabezadoVO.setImporteContrato(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getImporteContrato().toString().trim() );
					}else{
						al.add( "La longitud del importe del contrato no es valida" );
						error = true;
					}
				}else{
					al.add( "El importe del contrato es un campo requerido en detalles consulta" );
					error = true;
				}
				
				/** numeroFirma **/
				if( consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroFirma()!=null && 
						consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroFirma().toString().trim().length()>0){
					if( consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroFirma().toString().trim().length()<=25 ){
						encabezadoVO.setNumeroFirma(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getNumeroFirma().toString().trim() );
					}else{
						al.add( "La longitud del numero de firma no es valida" );
						error = true;
					}
				}else{
					al.add( "El numero de firma es un campo requerido en detalles consulta" );
					error = true;
				}
				superArrayVO.setEncabezadoVO( encabezadoVO );
				SolicitudVO[] solicitudVO = new SolicitudVO[4];
				for( int i=0; i<3; i++ ){
					solicitudVO[i] = new SolicitudVO();
				}
				if( consulta.getPersonas().getPersona().get(0).getNombre().getApellidoPaterno() != null &&
						consulta.getPersonas().getPersona().get(0).getNombre().getApellidoPaterno().toString().trim().length()>0 ){
					if( consulta.getPersonas().getPersona().get(0).getNombre().getApellidoPaterno().toString().trim().length()<=30 ){
						solicitudVO[0].setApellPaterno(consulta.getPersonas().getPersona().get(0).getNombre().getApellidoPaterno().toString().trim());
					}else{
						al.add( "La longitud del apellido paterno no es valida" );
						error = true;
					}
				}else{
					al.add( "El apellido paterno es un campo requerido en Nombre" );
					error = true;
				}
				if( consulta.getPersonas().getPersona().get(0).getNombre().getApellidoMaterno() != null &&
						consulta.getPersonas().getPersona().get(0).getNombre().getApellidoMaterno().toString().trim().length()>0 ){
					if( consulta.getPersonas().getPersona().get(0).getNombre().getApellidoMaterno().toString().trim().length()<=30 ){
						solicitudVO[0].setApellMaterno(consulta.getPersonas().getPersona().get(0).getNombre().getApellidoMaterno().toString().trim());
					}else{
						al.add( "La longitud del apellido materno no es valida" );
						error = true;
					}
				}else{
					al.add( "El apellido materno es un campo requerido en nombre" );
					error = true;
				}
				if(consulta.getPersonas().getPersona().get(0).getNombre().getApellidoAdicional()!=null){
					if( consulta.getPersonas().getPersona().get(0).getNombre().getApellidoAdicional().toString().trim().length()>=0 && 
							consulta.getPersonas().getPersona().get(0).getNombre().getApellidoAdicional().toString().trim().length()<=30 ){
						solicitudVO[0].setApellAdicional(consulta.getPersonas().getPersona().get(0).getNombre().getApellidoAdicional().toString().trim());
					}else{
						al.add( "La longitud del apellido adicional no es valida" );
						error = true;
					}
				}
				if( consulta.getPersonas().getPersona().get(0).getNombre().getNombres()!=null &&
						consulta.getPersonas().getPersona().get(0).getNombre().getNombres().toString().trim().length()>0 ){
					if( consulta.getPersonas().getPersona().get(0).getNombre().getNombres().toString().trim().length()<=50 ){
						solicitudVO[0].setPrimerNombre(consulta.getPersonas().getPersona().get(0).getNombre().getNombres().toString().trim());
					}else{
						al.add( "La longitud de los nombres no es valida" );
						error = true;
					}
				}else{
					al.add( "El o los nombres son un campo obligatorio para nombre" );
					error = true;
				}
				if( consulta.getPersonas().getPersona().get(0).getNombre().getFechaNacimiento()!=null ){
					if( consulta.getPersonas().getPersona().get(0).getNombre().getFechaNacimiento().toString().trim().length()==10 ){
						try{
							solicitudVO[0].setFechaNac(Util.dConvierteFecha(consulta.getPersonas().getPersona().get(0).getNombre().getFechaNacimiento().toString().trim()));
						}catch(Exception efn){
							logger.debug("ConvertidorFormatos::desentramaXML::getFechaNacimiento::efn:: " + efn);
							al.add("Formato de fecha no valido para fecha de nacimiento");
							error = true;
						}
					}else{
						al.add( "La longitud de la fecha no es valida" );
						error = true;
					}
				}else{
					al.add( "La fecha de nacimiento es un campo requerido" );
					error = true;
				}
				if( consulta.getPersonas().getPersona().get(0).getNombre().getRFC()!=null ){
					if( consulta.getPersonas().getPersona().get(0).getNombre().getRFC().toString().trim().length()>=0 && 
							consulta.getPersonas().getPersona().get(0).getNombre().getRFC().toString().trim().length()<=13 ){
						solicitudVO[0].setRfc(consulta.getPersonas().getPersona().get(0).getNombre().getRFC().toString().trim());
					}else{
						al.add( "La longitud del RFC no es valida" );
						error = true;
					}
				}
				if( consulta.getPersonas().getPersona().get(0).getNombre().getCURP()!=null ){
					if( consulta.getPersonas().getPersona().get(0).getNombre().getCURP().toString().trim().length()>=0 && 
							consulta.getPersonas().getPersona().get(0).getNombre().getCURP().toString().trim().length()<=18 ){
						solicitudVO[0].setCurp(consulta.getPersonas().getPersona().get(0).getNombre().getCURP().toString().trim());
					}else{
						al.add( "La longitud de la CURP no es valida" );
						error = true;
					}
				}
				if( consulta.getPersonas().getPersona().get(0).getNombre().getNacionalidad()!=null ){
					if( consulta.getPersonas().getPersona().get(0).getNombre().getNacionalidad().toString().trim().length()>=0 && 
							consulta.getPersonas().getPersona().get(0).getNombre().getNacionalidad().toString().trim().length()<=2 ){
						solicitudVO[0].setNac(consulta.getPersonas().getPersona().get(0).getNombre().getNacionalidad().toString().trim());
					}else{
						al.add( "La longitud de la nacionalidad no es valida" );
						error = true;
					}
				}
				if( consulta.getPersonas().getPersona().get(0).getNombre().getResidencia()!=null ){
					if( consulta.getPersonas().getPersona().get(0).getNombre().getResidencia().toString().trim().length()>=0 &&
							consulta.getPersonas().getPersona().get(0).getNombre().getResidencia().toString().trim().length()<=1 ){
						solicitudVO[0].setResidencia(consulta.getPersonas().getPersona().get(0).getNombre().getResidencia().toString().trim());
					}else{
						al.add( "La longitud del identificador de residencia no es valida" );
						error = true;
					}
				}
				if( consulta.getPersonas().getPersona().get(0).getNombre().getEstadoCivil()!=null  ){
					if( consulta.getPersonas().getPersona().get(0).getNombre().getEstadoCivil().toString().trim().length()>=0 &&
							consulta.getPersonas().getPersona().get(0).getNombre().getEstadoCivil().toString().trim().length()<=1 ){
						solicitudVO[0].setEdoCivil(consulta.getPersonas().getPersona().get(0).getNombre().getEstadoCivil().toString().trim());
					}else{
						al.add( "La longitud del estado civil no es valida" );
						error = true;
					}
				}
				if( consulta.getPersonas().getPersona().get(0).getNombre().getSexo()!=null ){
					if( consulta.getPersonas().getPersona().get(0).getNombre().getSexo().toString().trim().length() >=0 &&
							consulta.getPersonas().getPersona().get(0).getNombre().getSexo().toString().trim().length() <=1 ){
						solicitudVO[0].setSexo(consulta.getPersonas().getPersona().get(0).getNombre().getSexo().toString().trim());
					}else{
						al.add( "La longitud del sexo no es valida" );
						error = true;
					}
				}
				if( consulta.getPersonas().getPersona().get(0).getNombre().getClaveElectorIFE()!=null  ){
					if( consulta.getPersonas().getPersona().get(0).getNombre().getClaveElectorIFE().toString().trim().length()>=0 &&
							consulta.getPersonas().getPersona().get(0).getNombre().getClaveElectorIFE().toString().trim().length()<=20 ){
						solicitudVO[0].setCveIfe(consulta.getPersonas().getPersona().get(0).getNombre().getClaveElectorIFE().toString().trim());
					}else{
						al.add( "La longitud de la clave de elector del IFE no es valida" );
						error = true;
					}
				}
				if( consulta.getPersonas().getPersona().get(0).getNombre().getNumeroDependientes()!=null ){
					if( consulta.getPersonas().getPersona().get(0).getNombre().getNumeroDependientes().toString().trim().length()>=0 &&
							consulta.getPersonas().getPersona().get(0).getNombre().getNumeroDependientes().toString().trim().length()<=2 ) {
						try{
							solicitudVO[0].setNumDependientes(new Integer(consulta.getPersonas().getPersona().get(0).getNombre().getNumeroDependientes().toString().trim()));
						}catch(Exception end){
							logger.debug("ConvertidorFormatos::desentramaXML::getNumeroDependientes::end:: " + end);
							al.add("Formato de numero no valido para numero de dependientes");
							error = true;
						}
					}else{
						al.add( "La longitud del numero de dependientes no es valida" );
						error = true;
					}
				}
				int dom = consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().size();
				for( int j=0; j<3 && j<dom; j++){
					if( consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDireccion()!=null ){
						if( consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDireccion().toString().trim().length()>=0 &&
								consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDireccion().toString().trim().length()<=80 ){
							solicitudVO[j].setDireccion(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDireccion().toString().trim());
						}else{
							al.add( "La longitud de la direccion no es valida" );
							error = true;
						}
					}else{
						al.add( "El campo direccion es requerido en direccion" );
						error = true;
					}
					if( consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getColoniaPoblacion()!=null ){
						if( consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getColoniaPoblacion().toString().trim().length()>=0 &&
								consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getColoniaPoblacion().toString().trim().length()<=65 ){
							solicitudVO[j].setColonia(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getColoniaPoblacion().toString().trim());
						}else{
							al.add( "La longitud de la colonia/poblacion no es valida" );
							error = true;
						}
					}
					boolean del = false;
					boolean ciu = false;
					if( consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDelegacionMunicipio()!=null ){
						if( consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDelegacionMunicipio().toString().trim().length()>=0 &&
								consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDelegacionMunicipio().toString().trim().length()<65 ){
							solicitudVO[j].setDelegMunic(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDelegacionMunicipio().toString().trim());
							if( consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getDelegacionMunicipio().toString().trim().length()>0 ){
								del = true;
							}
						}else{
							al.add( "La longitud de la delegacion/municipio no es valida" );
							error = true;
						}
					}
					if( consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCiudad()!=null ){
						if( consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCiudad().toString().trim().length()>=0 &&
								consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCiudad().toString().trim().length()<=65 ){
							solicitudVO[j].setCiudad(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCiudad().toString().trim());
							if( consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCiudad().toString().trim().length()>0 ){
								ciu = true;
							}
						}else{
							al.add( "La longitud de la ciudad no es valida" );
							error = true;
						}
					}
					if( consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getEstado()!=null ){
						if( consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getEstado().toString().trim().length()>0 &&
								consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getEstado().toString().trim().length()<=4 ){
							solicitudVO[j].setEstado(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getEstado().toString().trim());
						}else{
							al.add( "La longitud del estado no es valida" );
							error = true;
						}
					}else{
						al.add( "El estado es requerido en direccion" );
						error = true;
					}
					if( consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCP()!=null ){
						if( consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCP().toString().trim().length()==5 ){
							solicitudVO[j].setCodigo(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getCP().toString().trim());
						}else{
							al.add( "La longitud del codigo postal no es valida" );
							error = true;
						}
					}else{
						al.add( "El codigo postal es un campo requerido en direccion" );
						error = true;
					}
					if( consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getFechaResidencia()!=null ){
						if( consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getFechaResidencia().toString().trim().length() == 10 ){
							try{
								solicitudVO[j].setFechaResidencia(Util.dConvierteFecha(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getFechaResidencia().toString().trim()));
							}catch(Exception efr){
								logger.debug("ConvertidorFormatos::desentramaXML::getFechaResidencia::efr:: " + efr);
								al.add("Formato de fecha no valido para fecha de residencia");
								error = true;
							}
						} else {
							al.add( "La longitud de la fecha de residencia no es valida" );
							error = true;
						}
					}
					if( consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getNumeroTelefono()!=null ){
						if( consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getNumeroTelefono().toString().trim().length()>=0 &&
								consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getNumeroTelefono().toString().trim().length()<=20 ){
							solicitudVO[j].setNumTelefono( consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getNumeroTelefono().toString().trim() );
						}else{
							al.add( "La longitud del numero telefonico no es valida" );
							error = true;
						}
					}
					if( consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoDomicilio()!=null ){
						if( consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoDomicilio().toString().trim().length()>=0 &&
								consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoDomicilio().toString().trim().length()<=1 ){
							solicitudVO[j].setTipoDomicilio(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoDomicilio().toString().trim());
						}else{
							al.add( "La longitud del tipo de domicilio no es valdia" );
							error = true;
						}
					}
					if( consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoAsentamiento()!=null &&
							consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoAsentamiento().toString().trim().length()>0){
						if( consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoAsentamiento().toString().trim().length()<=2 ){
							try{
								solicitudVO[j].setTipoAsent(new Integer(consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoAsentamiento().toString().trim()));
							}catch(Exception eta){
								if(	consulta.getPersonas().getPersona().get(0).getDomicilios().getDomicilio().get(j).getTipoAsentamiento().toString().trim().length()!=0 ){
									logger.debug("ConvertidorFormatos::desentramaXML::getTipoAsentamiento::eta:: " + eta);
									al.add("Formato de numero no valido para tipo de asentamiento");
									error = true;
								}
							}
						}else{
							al.add( "La longitud del tipo de asentamiento no es valida" );
							error = true;
						}
					}
				}
				int emp = consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().size();
				for( int k=0; k<3 && k<emp; k++ ){
					if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNombreEmpresa()!=null ){
						if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNombreEmpresa().toString().trim().length()>=0 &&
								consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNombreEmpresa().toString().trim().length()<=40 ){
							solicitudVO[k].setNombreEmpresa(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNombreEmpresa().toString().trim());
						}else{
							al.add( "La longitud del nombre de la empresa no es valida" );
							error = true;
						}
					}
					if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDireccion()!=null ){
						if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDireccion().toString().trim().length()>=0 &&
								consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDireccion().toString().trim().length()<=80 ){
							solicitudVO[k].setDireccionEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDireccion().toString().trim());
						}else{
							al.add( "La longitud de la direccion no es valida" );
							error = true;
						}
					}
					if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getColoniaPoblacion()!=null ){
						if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getColoniaPoblacion().toString().trim().length()>=0 &&
								consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getColoniaPoblacion().toString().trim().length()<=65 ){
							solicitudVO[k].setColoniaEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getColoniaPoblacion().toString().trim());
						}else{
							al.add( "La longitud de la delegacion/municipio de empleo no es valida" );
							error = true;
						}
					}
					if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDelegacionMunicipio()!=null ){
						if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDelegacionMunicipio().toString().trim().length()>=0 &&
								consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDelegacionMunicipio().toString().trim().length()<=65 ){
							solicitudVO[k].setDelegMunicEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getDelegacionMunicipio().toString().trim());
						}else{
							al.add( "La longitud de la delegacion/municpio del empleo no es valida" );
							error = true;
						}
					}
					if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCiudad()!=null ){
						if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCiudad().toString().trim().length()>=0 &&
								consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCiudad().toString().trim().length()<=65 ){
							solicitudVO[k].setCiudadEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCiudad().toString().trim());
						}else{
							al.add( "La longitud de la ciudad de empleo no es valida" );
							error = true;
						}
					}
					if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getEstado()!=null ){
						if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getEstado().toString().trim().length()>=0 &&
								consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getEstado().toString().trim().length()<=4 ){
							solicitudVO[k].setEstadoEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getEstado().toString().trim());
						}else{
							al.add( "La longitud del estado del empleo no es valida" );
							error = true;
						}
					}
					if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCP()!=null ){
						if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCP().toString().trim().length()==5 ){
							solicitudVO[k].setCodigoEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getCP().toString().trim());
						}else{
							al.add( "La longitud del codigo postal del empleo no es valida" );
							error = true;
						}
					}
					if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNumeroTelefono()!=null ){
						if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNumeroTelefono().toString().trim().length()>4 &&
								consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNumeroTelefono().toString().trim().length()<=20){
							solicitudVO[k].setNumTelefonoEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getNumeroTelefono().toString().trim());
						}else{
							al.add( "La longitud del telefono del empleo no es valida" );
							error = true;
						}
					}
					if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getExtension()!=null ){
						if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getExtension().length()>=0 &&
								consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getExtension().toString().trim().length()<=8 ){
							solicitudVO[k].setNumExtensionEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getExtension().toString().trim() );
						}else{
							al.add( "La longitud de la extension no es valida" );
							error = true;
						}
					}
					if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFax()!=null ){
						if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFax().toString().trim().length()>4 &&
								consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFax().toString().trim().length()<=20 ){
							solicitudVO[k].setNumFaxEmp(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFax().toString().trim() );
						}else{
							al.add( "La longitud del fax no es valida" );
							error = true;
						}
					}
					if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getPuesto()!=null ){
						if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getPuesto().toString().trim().length()>=0 &&
								consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getPuesto().toString().trim().length()<=60 ){
							solicitudVO[k].setPuesto(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getPuesto().toString().trim());
						} else {
							al.add("La longitud del puesto no es valida");
							error = true;
						}
					}
					if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFechaContratacion()!=null ){						
							if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFechaContratacion().toString().trim().length()==10){
								try{
									solicitudVO[k].setFechaContratacion(Util.dConvierteFecha(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFechaContratacion().toString().trim()));
								}catch(Exception efc){
									logger.debug("ConvertidorFormatos::desentramaXML::getFechaContratacion::efc:: " + efc);
									al.add("Formato de fecha no valido para fecha de contratacion");
									error = true;
								}
							}else{
								al.add("La longitud de la fecha de contratacion no es valida");
								error = true;
							}						
					}
					if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getClaveMoneda()!=null ){
						if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getClaveMoneda().toString().trim().length()==2 ){
							solicitudVO[k].setCveUnidadMonetaria(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getClaveMoneda().toString().trim());
						}else{
							al.add( "La longitud de la clave moneda no es valida" );
							error = true;
						}
					}
					if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getSalarioMensual()!=null ){
						if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getSalarioMensual().toString().trim().length()>=0 &&
								consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getSalarioMensual().toString().trim().length()<=9 ){							
								if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getSalarioMensual().toString().trim().length()>0 ){
									solicitudVO[k].setSueldo(new Integer(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getSalarioMensual().toString().trim()));
								}
						}else{
							al.add( "La longitud del salario mensual no es valida" );
							error = true;
						}
					}
					if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFechaUltimoDiaEmpleo()!=null ){
						if( consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFechaUltimoDiaEmpleo().toString().trim().length()==10){
							try{
								solicitudVO[k].setFechaUltDia(Util.dConvierteFecha(consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(k).getFechaUltimoDiaEmpleo().toString().trim()));
							}catch(Exception efude){
								logger.debug("ConvertidorFormatos::desentramaXML::getFechaUltimoDiaEmpleo::efude:: " + efude);
								al.add("Formato de fecha no valido para fecha ultimo dia laborado");
								error = true;
							}
						}else{
							al.add("La longitud de la fecha ultimo dia no es valida");
							error = true;
						}
					}
				}
				if( emp==1 && consulta.getPersonas().getPersona().get(0).getEmpleos().getEmpleo().get(0).vacio() ){
					emp = 0;
				}
				superArrayVO.setContadorDireccion( dom );
				superArrayVO.setContadorEmpleo( emp );
				superArrayVO.setSolicitudVO( solicitudVO );
				/* CUENTA VO */
				int cue = consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta().size();
				if( cue==0 ){
					cue=1;
				}
				CuentaVO[] cuentaVO = new CuentaVO[cue];
				cuentaVO[0] = new CuentaVO();
				if( consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getTipoCuenta()!=null ){
					if( consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getTipoCuenta().toString().trim().length()>=0 &&
							consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getTipoCuenta().toString().trim().length()<=2 ){
						cuentaVO[0].setTipoCta(consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getTipoCuenta().toString().trim());
						encabezadoVO.setCveTipoContrato( consulta.getPersonas().getPersona().get(0).getDetalleConsulta().getTipoCuenta().toString().trim());
					}
				} else {
					al.add( "El tipo de cuenta es requerido en detalle de consulta" );
					error = true;
				}
				for( int l=0; l<cue; l++ ){
					if( l!=0 ){
						cuentaVO[l] = new CuentaVO();
					}
					if( consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta().size()>l &&
							consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta().get(l)!=null ){
						if( consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta().get(l).length()>=0 &&
								consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta().get(l).toString().trim().length()<=25 ){
							cuentaVO[l].setNoCuenta( consulta.getPersonas().getPersona().get(0).getCuentasReferencia().getNumeroCuenta().get(l).toString().trim() );
						}else{
							al.add( "La longitud del numero de referencia no es valida" );
							error = true;
						}
					}
				}
				/* OBJETO CUENTAVO EN EL SUPERARRAYVO */
				superArrayVO.setContadorCuenta( cue );
				superArrayVO.setCuentaVO( cuentaVO );
				/* AUTENTICACION */
				/* PREGUNTAS VO */
				PreguntasVO[] preguntasVO = new PreguntasVO[3];
				for( int i=0; i<3; i++ ){
					preguntasVO[i] = new PreguntasVO();
				}
				/************************ CREDITO EN TARJETA
				 * ********************************************************************************************************/
				boolean tdc = false;
				try {
					if (consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito() != null) {
						superArrayVO.setAutenticacion(true);
						if (consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getTiene() != null
								|| consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getNumeroCuenta() != null
								|| consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getLimiteCredito() != null) {
							preguntasVO[0].setIdPregunta(1);
							if (consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getTiene() != null) {
								if (consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getTiene()
										.trim().length() >= 0 && consulta.getPersonas().getPersona().get(0).getPreguntas()
										.getTarjetaDeCredito().getTiene().length() <= 1) {
									String aux = consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito()
											.getTiene().trim();
									if (!(aux.equals("V") || aux.equals("F"))) {
										aux = "F";
									}
									solicitudVO[0].setCuentaConTDC(aux);
									preguntasVO[0].setIdPregunta(1);
									preguntasVO[0].setVfPregunta(aux);
									if (aux.equals("V")) {
										tdc = true;
									}
								} else {
									al.add("La longitud de tiene tarjeta de credito no es valida");
									error = true;
								}
							} else {
								al.add("Tiene es un campo requerido en tarjeta de credito");
								error = true;
							}
							if (consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getNumeroCuenta() != null) {
								if (consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito()
										.getNumeroCuenta().toString().trim().length() >= 4 && consulta.getPersonas()
										.getPersona().get(0).getPreguntas().getTarjetaDeCredito().getNumeroCuenta().toString().trim().length()
										<= 25) {
									preguntasVO[0].setReferencia(consulta.getPersonas().getPersona().get(0).getPreguntas()
											.getTarjetaDeCredito().getNumeroCuenta().toString().trim());
									solicitudVO[0].setCuatroDigitos(consulta.getPersonas().getPersona().get(0)
											.getPreguntas().getTarjetaDeCredito().getNumeroCuenta().toString().trim());
								} else {
									if (tdc) {
										al.add("La longitud del numero de cuenta no es valida");
										error = true;
									}
								}
							} else {
								if (tdc) {
									al.add("El numero de cuenta es un campo requerido en tarjeta de credito");
									error = true;
								}
							}
							if (consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito().getLimiteCredito() != null) {
								if (consulta.getPersonas().getPersona().get(0).getPreguntas().getTarjetaDeCredito()
										.getLimiteCredito().toString().trim().length() >= 0 && consulta.getPersonas()
										.getPersona().get(0).getPreguntas().getTarjetaDeCredito().getLimiteCredito().toString().trim()
										.length() <= 9) {
									if (consulta.getPersonas()
											.getPersona().get(0).getPreguntas().getTarjetaDeCredito()
											.getLimiteCredito().toString().trim()
											.length() > 0) {
										preguntasVO[0].setLimiteCredito(Long
												.parseLong(consulta
														.getPersonas().getPersona().get(0)
														.getPreguntas()
														.getTarjetaDeCredito()
														.getLimiteCredito()
														.toString()));
									}
								} else {
									al.add("La longitud del limite de credito no es valida");
									error = true;
								}
							} else {
								if (tdc) {
									al.add("El limite de credito es un campo requerido en tarjeta de credito");
									error = true;
								}
							}
						}
					}
				} catch (Exception e) {
					logger.error("Catch Tarjeta de Credito , error: " + error);
				}
				/******************************* CREDITO HIPOTECARIO
				 * ****************************************************************************************************/
				try {
					if (consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario() != null) {
						superArrayVO.setAutenticacion(true);
						if( consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getTiene() != null ||
								consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getNumeroContrato() != null ){
							preguntasVO[1].setIdPregunta(2);
							if( consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getTiene() != null ){
								if( consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getTiene().trim().length()>=0 &&
										consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getTiene().toString().trim().length()<=1 ){
									String aux = consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getTiene().trim();
									if( !(aux.equals("V") || aux.equals("F")) ){
										aux = "F";
									}
	
									solicitudVO[0].setCreditoHipotecario(aux);
									preguntasVO[1].setIdPregunta(2);
									preguntasVO[1].setVfPregunta(aux);
								} else {
									al.add("La longitud de tiene credito hipotecario no es valida");
									error = true;
								}
							} else {
								al.add("Tiene es un campo requerido en credito hipotecario");
								error = true;
							}				
							if( consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getNumeroContrato() != null ){
								if( consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getNumeroContrato().toString().trim().length()>=0 &&
										consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getNumeroContrato().toString().trim().length()<=25 ){
									preguntasVO[1].setReferencia( consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoHipotecario().getNumeroContrato().toString().trim() );
								}else{
									al.add( "La longitud del numero de contrato no es valida" );
									error = true;
								}
							}
						}
					}
				} catch( Exception e ) {
					logger.error( "Catch Hipotecario , error: "+error );
				}
				/***************************** CREDITO AUTOMOTRIZ *****************************************************************************************************/
				try {
					if (consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz() != null) {
						superArrayVO.setAutenticacion(true);
						if( consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getTiene() != null ||
								consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getNumeroContrato() != null ){
							preguntasVO[2].setIdPregunta(3);
							if( consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getTiene() != null ){
								if( consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getTiene().trim().length()>=0 &&
										consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getTiene().toString().trim().length()<=1 ){
									String aux = consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getTiene().toString().trim();
									if( !(aux.equals("V") || aux.equals("F")) ){
										aux = "F";
									}

									solicitudVO[0].setCreditoAutomotriz(aux);
									preguntasVO[2].setIdPregunta(3);
									preguntasVO[2].setVfPregunta(aux);
								} else {
									al.add("La longitud de tiene credito automotriz no es valida");
									error = true;
								}
							} else {
								al.add("Tiene es un campo requerido en credito automotriz");
								error = true;
							}				
							if( consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getNumeroContrato() != null ){
								if( consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getNumeroContrato().toString().trim().length()>=0 &&
										consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getNumeroContrato().toString().trim().length()<=25 ){
									preguntasVO[2].setReferencia( consulta.getPersonas().getPersona().get(0).getPreguntas().getCreditoAutomotriz().getNumeroContrato().toString().trim() );
								}else{
									al.add( "La longitud del numero de contrato no es valida" );
									error = true;
								}
							}
						}
					}
				} catch( Exception e ) {
					logger.error( "Catch Automotriz , error: "+error );
				}
				
				superArrayVO.setPreguntasVO(preguntasVO);
			}catch( Exception eGen ){
				logger.error( "ConvertidorFormatos::desentramaXML::e" + eGen.toString() );
				al.add( "Error en la estructura del XML " );
				error = true;
				errorF = true;
			}
		}
		
		if( error ){
			ErrorXML errorXML = new ErrorXML();
			if( !errorF ){
				if( superArrayVO.getEncabezadoVO().getClaveOtorganteXML()!=null ){
					errorXML.setClaveOtorgante( new StringBuffer(superArrayVO.getEncabezadoVO().getClaveOtorganteXML()));
				}else{
					errorXML.setClaveOtorgante( new StringBuffer() );
				}
				if( superArrayVO.getEncabezadoVO().getNumeroReferencia()!=null ){
					errorXML.setFolioConsultaOtorgante( new StringBuffer(superArrayVO.getEncabezadoVO().getNumeroReferencia()) );
				}else{
					errorXML.setFolioConsultaOtorgante( new StringBuffer() );
				}
				if( superArrayVO.getEncabezadoVO().getTipoProducto()!=null ){
					errorXML.setProductoRequerido( new StringBuffer(superArrayVO.getEncabezadoVO().getTipoProducto() ));
				}else{
					errorXML.setProductoRequerido( new StringBuffer() );
				}
			}
			Errores ers = new Errores();
			ers.setDescripcionError( al );
			errorXML.setErrores( ers );
			xStream.processAnnotations(Errores.class);
			xStream.processAnnotations(ErrorXML.class);
			StringBuffer errXML = new StringBuffer();
			errXML.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n").append(xStream.toXML(errorXML));			
			superArrayVO.setXmlError( errXML );
			superArrayVO.setErrorXML( true );
			superArrayVO.setError(true);
			superArrayVO.setAl( al );
		}

		return superArrayVO;
	}
 


//--------------------------------------// arma error en xml //--------------------------------------//

	public String armaErrorXml( SuperArrayVO superArrayVO, String error )
	{
        ErrorXML errorXML = new ErrorXML();
        StringBuffer errXML = new StringBuffer();
        XStream xStream = new XStream( new DomDriver() );
        // Repeated objects are written out in full, with no XStream reference attributes in the
        // XML.
        xStream.setMode( XStream.NO_REFERENCES );
        xStream.autodetectAnnotations( true );
        try
        {
        	// Null header values become empty buffers, not null, so the element is still written;
        	// XStream leaves out null fields.
        	if( superArrayVO.getEncabezadoVO().getClaveOtorganteXML() != null ){
        		errorXML.setClaveOtorgante(new StringBuffer(superArrayVO.getEncabezadoVO().getClaveOtorganteXML()));
        	} else{
        		errorXML.setClaveOtorgante(new StringBuffer(""));        		
        	}
        	
        	if ( superArrayVO.getEncabezadoVO().getNumeroReferencia() != null ) {
        		errorXML.setFolioConsultaOtorgante(new StringBuffer(superArrayVO.getEncabezadoVO().getNumeroReferencia()));
        	} else {
        		errorXML.setFolioConsultaOtorgante(new StringBuffer(""));
        	}
        	
        	if ( superArrayVO.getEncabezadoVO().getTipoProducto() != null ) {
        		errorXML.setProductoRequerido(new StringBuffer(superArrayVO.getEncabezadoVO().getTipoProducto()));
        	} else {
        		errorXML.setProductoRequerido(new StringBuffer(""));
        	}
        	
        	Errores ers = new Errores(); //El objeto Errores tiene una lista de descripciones de error
                List<String> al = new ArrayList<String>();
                al.add( error );
                ers.setDescripcionError( al );
        	errorXML.setErrores( ers );
            // Annotations must be processed before toXML so the aliases in Errores and ErrorXML
            // take effect.
            xStream.processAnnotations( Errores.class );
            xStream.processAnnotations( ErrorXML.class );
            // toXML writes no XML declaration, so one is added here. It only names ISO-8859-1;
            // whoever turns this string into bytes has to use that encoding.
            errXML.append( "<?xml version=\"1.0\" encoding = \"ISO-8859-1\"?>\n" ).append( xStream.toXML( errorXML ) );
            superArrayVO.setXmlError( errXML );
            superArrayVO.setErrorXML( true ); // es un xml con errores
        }
        catch ( Exception e )
        {
            // Any failure, including a null superArrayVO or encabezado, ends up here. If it
            // happens before the append, the method returns an empty string and the flags on
            // superArrayVO stay unset.
            logger.error( new StringBuilder( String.valueOf( new Date().toString() ))
                    		.append( "ConvertidorFormatos::armaErrorXml::e::" )
                    		.append( e.toString() ).toString() );
        }

		return errXML.toString();
	}
	
	protected boolean analizeCodigoPostal( String szip, String edocve )
	{ 
		String _estado = edocve.trim();
		boolean valid = false;
		// szip must be all digits, or this throws NumberFormatException; edocve must not be null.
		// Leading zeros are fine: "01000" parses to 1000, which falls in the DF range.
		Integer zip = new Integer(szip);
		int izip = zip.intValue();
		
		// Both bounds are exclusive. AGS accepts 20000 through 20999 and DF accepts 1000 through
		// 16999. A state code not listed here always gives false.
		if ( _estado.equals("AGS") ) {
			if ( izip > 19999  && izip < 21000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("BC") ) {
			if ( izip > 20999 && izip < 23000 ) {
				valid = true;
			}
		} else { 
		if( _estado.equals("BCS") ) {
			if( izip > 22999 && izip < 24000) {
				valid = true;
			}
		} else {
		if( _estado.equals("CAMP") ) {
			if( izip> 23999 && izip < 25000) {
				valid = true;
			}
		} else {
		if( _estado.equals("COAH") ) {
			if( izip>24999 && izip< 28000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("COL") ) {
			if( izip>27999 && izip< 29000) {
				valid = true;
			}
		} else {
		if( _estado.equals("CHIS") ) {
			if( izip>28999 && izip< 31000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("CHIH") ) {
			if( izip>30999 && izip< 34000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("DF") ) {
			if( izip> 999 && izip< 17000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("DGO") ) {
			if( izip>33999 && izip< 36000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("GTO") ) {
			if( izip>35999 && izip< 39000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("GRO") ) {
			if( izip>38999 && izip< 42000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("HGO") ) {
			if( izip>41999 && izip< 44000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("JAL") ) {
			if( izip>43999 && izip< 50000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("MEX") ) {
			if( izip>49999 && izip< 58000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("MICH") ) {
			if( izip>57999 && izip< 62000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("MOR") ) {
			if( izip>61999 && izip< 63000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("NAY") ) {
			if( izip>62999 && izip< 64000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("NL") ) {
			if( izip>63999 && izip< 68000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("OAX") ) {
			if( izip>67999 && izip< 72000 ) {
				valid = true;
			}
		} else {
		if( _estado.equals("PUE") ) {
			if( izip>71999 && izip< 76000 ) {
				valid = true;
			}
		} else {	
		if( _estado.equals("QRO") ) {
			if( izip>75999 && izip< 77000 ) {
				valid = true;
			}
		} else {	
		if( _estado.equals("QROO") ) {
			if( izip>76999 && izip< 78000 ) {
				valid = true;
			}
		} else {	
		if( _estado.equals("SLP") ) {
			if( izip>77999 && izip< 80000 ) {				
				valid = true;
			}
		} else {	
		if( _estado.equals("SIN") ) {
			if( izip>79999 && izip< 83000 ) {
				valid = true;
			}
		} else {	
		if( _estado.equals("SON") ) {
			if( izip>82999 && izip< 86000 ) {
				valid = true;
			}
		} else {	
		if( _estado.equals("TAB") ) {
			if( izip>85999 && izip< 87000 ) {
				valid = true;
			}
		} else {	
		if( _estado.equals("TAMP") ) {
			if( izip>86999 && izip< 90000 ) {
				valid = true;
			}
		} else {	
		if( _estado.equals("TLAX") ) {
			if( izip>89999 && izip< 91000 ) {
				valid = true;
			}
		} else {	
		if( _estado.equals("VER") ) {
			if( izip>90999 && izip< 97000 ) {
				valid = true;
			}
		} else {	
		if( _estado.equals("YUC") ) {
			if( izip>96999 && izip< 98000 ) {
				valid = true;
			}
		} else {	
		if( _estado.equals("ZAC") ) {
			if( izip>97999 && izip< 100000 ) {
				valid = true;
			}
		} else {
			valid = false;
		}
		}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}

		return valid;
	} 

	
//--------------------------------------// arma el string de error //--------------------------------------//
	
	public String errorINTL( boolean noAut, boolean noHit, boolean errorSistema )
	{ 
		StringBuffer sb = new StringBuffer();
		
		sb.append( "ERRR" ); // error al nivel de transaccion 
		
		if( !noAut ){ // error de usuario    
				sb.append( errorUsuario( noAut, errorSistema ));
		} else{ // error en el campo de informacion para la autentificacion
				sb.append( errorAutentificacion( noAut, noHit, errorSistema ));	
		}
		// armaFin gets the whole buffer built so far, so it must run after every tag is appended.
		// The final upper-casing also changes the data values, not only the tags.
		sb.append( armaFin( sb ));
		return sb.toString().toUpperCase();
	}
	
	public String errorINTL( boolean noAut )
	{ 
		StringBuffer sb = new StringBuffer();
		
		sb.append( "ERRR" ); // error al nivel de transaccion 
		// Always a user error segment, never with the system-error tag.
		sb.append( errorUsuario( noAut, false ));
		sb.append( armaFin( sb ));
		return sb.toString().toUpperCase();	
	}
	
	/**
	 * errorVO must be set before these methods run.
	 */
	private StringBuffer errorUsuario( boolean noAut, boolean errorSistema )
	{ 
		StringBuffer sb = new StringBuffer();

		sb.append("UR");
		
// Numero de referencia del operador 
		if( errorVO.getNumRefOperador() != null ){
			sb.append( colocaDos( errorVO.getNumRefOperador().length() ));
			sb.append( errorVO.getNumRefOperador() );
		}
//00 Error por error no detectado 
		if( errorVO.getSolicitud() != null )
		{ 
			// Each tag is two digits of code plus two digits of value length, then the value. Here
			// "0004" is tag 00 with length 4. Tags 00 to 04 and 11 use fixed lengths and return at
			// once, so only the first that applies is written and every later tag is skipped.
			sb.append("0004").append( errorVO.getSolicitud() );
			return sb;
		}
//01 Version
		if( errorVO.getVersion() != null )
		{ 
			sb.append("0102").append( errorVO.getVersion() );
			return sb;
		}
//02 Data mart o producto
		if( errorVO.getProducto() != null )
		{ 
			sb.append("0203").append( errorVO.getProducto() );
			return sb;
		}
//03 Error de autenticacion (password) 
		if( noAut )
		{
			sb.append("0314").append( errorVO.getClavePasswordUsuario() );
			return sb;
		}
//04 Numero de segmentos 
		if( errorVO.getSegmento() != null )
		{
			sb.append("0402").append( errorVO.getSegmento() );
			return sb;
		}
//05 Informacion incorrecta en el ultimo segmento proporcionado 
		if( errorVO.getUltInfvalida() != null ){ 
			sb.append( "05" ).append( colocaDos( errorVO.getUltInfvalida().length() ));
			sb.append( errorVO.getUltInfvalida() );
		}
//06 Informacion incorrecta en segmentos proporcionados
		for( int i = 0; i < errorVO.getInfoErroneaCount(); i++ )
		{
			sb.append( "06" ).append( colocaDos( errorVO.getInfoErronea( i ).length() ));
			sb.append( errorVO.getInfoErronea( i ) );
		}
//07 Valor erroneo
		if( errorVO.getValorErroneo( 0 ) != null )
		{
			sb.append( "07" ).append( colocaDos( errorVO.getValorErroneo( 0 ).length() ));
			sb.append( errorVO.getValorErroneo( 0 ) );
		}
//11 Error por hardware- software 
		if( errorSistema )
		{
			sb.append( "1101" ).append( "Y" );
			return sb;
		}
//12 Etiqueta que identifica el segmento que causo el error
		if( errorVO.getEtiquetaSegmento() != null )
		{
			sb.append( "1202" ).append( errorVO.getEtiquetaSegmento() );
		}
//14 Numero del segmento en que se encontro el error
		if( errorVO.getNumSegErroneo() != null )
		{
			sb.append( "1402" ).append( errorVO.getNumSegErroneo() );
		}
//16 Informacion requerida faltante
		for( int i = 0; i < errorVO.getCampoRequeridoCount(); i++ )
		{
			sb.append( "16" ).append( colocaDos( errorVO.getCampoRequerido( i ).length() ));
			sb.append( errorVO.getCampoRequerido( i ) );;
		}
		
		return sb;
	}

	private StringBuffer errorAutentificacion( boolean noAut, boolean noHit, boolean errorSistema )
	{ 
		StringBuffer sb = new StringBuffer();

		// Unlike errorUsuario, there is no null check here. NumRefOperador must be set, or this
		// throws NullPointerException.
		sb.append( "AR" ).append( colocaDos( errorVO.getNumRefOperador().length() ));
		sb.append( errorVO.getNumRefOperador() );

		// The literal lengths match the texts: "NO AUTENTICADO" is 14 characters and "NO HIT" is
		// 6. If both flags are true, only NO HIT is written.
		if( noAut && !noHit ){
			sb.append("0014").append("NO AUTENTICADO");
		}

		if( noHit ){
			sb.append("0006").append("NO HIT");
		}

		if( errorVO.getEtiquetaSegmento() != null ){
			sb.append( "1202" ).append( errorVO.getEtiquetaSegmento() );
		}

		for( int i = 0; i < errorVO.getCampoRequeridoCount(); i++ )
		{
			sb.append("16").append( colocaDos( errorVO.getCampoRequerido(i).length() ));
			sb.append( errorVO.getCampoRequerido( i ) );;
		}

		return sb;
	}
	
	
//--------------------------------------// validando objetos //--------------------------------------//	
	
	protected Object preparaObjeto( Object obj )
	{
//		EncabezadoVO
		if( obj instanceof EncabezadoVO ){
			obj = validaEncabezadoVO( (EncabezadoVO) obj );
		}

//		SolicitudVO
		if( obj instanceof SolicitudVO ){
			obj = validaSolicitudVO( (SolicitudVO) obj );
		}

//		CuentaVO
		if( obj instanceof CuentaVO ){
			obj = validaCuenta( (CuentaVO) obj );
		}

//		ConsultaEfectuadaVO
		if( obj instanceof ConsultaEfectuadaVO ){
			obj = validaConsultaEfectuada( (ConsultaEfectuadaVO) obj );
		}
		
//		ResumenVO
		if( obj instanceof ResumenVO ){
			obj = validaResumenVO( (ResumenVO) obj );
		}
		
		return obj;
	}
	
	private Object validaEncabezadoVO( EncabezadoVO obj )
	{
		// Fields holding only spaces are set to null so later checks treat them as absent.
		if( obj.getClaveOtorganteXML() != null && obj.getClaveOtorganteXML().trim().length() == 0 ){
			obj.setClaveOtorganteXML( null );
		}

		if( obj.getClaveRetorno() != null && obj.getClaveRetorno().trim().length() == 0 ){
			obj.setClaveRetorno( null );
		}

		if( obj.getClaveUsuario() != null && obj.getClaveUsuario().trim().length() == 0 ){
			obj.setClaveUsuario( null );
		}

		if( obj.getConFolio() != null && obj.getConFolio().trim().length() == 0 ){
			obj.setConFolio( null );
		}

		if( obj.getContrasenna() != null && obj.getContrasenna().trim().length() == 0 ){
			obj.setContrasenna( null );
		}

		if( obj.getCveTipoContrato() != null && obj.getCveTipoContrato().trim().length() == 0 ){
			obj.setCveTipoContrato( null );
		}

		if( obj.getCveTipoCredito() != null && obj.getCveTipoCredito().trim().length() == 0 ){
			obj.setCveTipoCredito( null );
		}

		if( obj.getCveUnidadMonetaria() != null && obj.getCveUnidadMonetaria().trim().length() == 0 ){
			obj.setCveUnidadMonetaria( null );
		}

		if( obj.getIdioma() != null && obj.getIdioma().trim().length() == 0 ){
			obj.setIdioma( null );
		}

		if( obj.getImporteContrato() != null && obj.getImporteContrato().trim().length() == 0 ){
			obj.setImporteContrato( null );
		}
		
		if( obj.getIndicadorFirma() != null && obj.getIndicadorFirma().trim().length() == 0 ){
			obj.setIndicadorFirma(null);
		}

		if( obj.getNumCuenta() != null && obj.getNumCuenta().trim().length() == 0 ){
			obj.setNumCuenta( null );
		}
		
		if( obj.getNumeroFirma() != null && obj.getNumeroFirma().trim().length() == 0 ){
			obj.setNumeroFirma( null );
		}
		
		if( obj.getNumeroReferencia() != null && obj.getNumeroReferencia().trim().length() == 0 ){
			// Unlike the other fields, a blank reference becomes a run of spaces, not null.
			// armaErrorXml then writes those spaces as the folio instead of an empty one.
			obj.setNumeroReferencia( "                         " );
		}
		
		if( obj.getNumOperador() != null && obj.getNumOperador().trim().length() == 0 ){
			obj.setNumOperador( null );
		}

		if( obj.getTamañoBloque() != null && obj.getTamañoBloque().trim().length() == 0 ){
			obj.setTamañoBloque( null );
		}

		if( obj.getTipoConsulta() != null && obj.getTipoConsulta().trim().length() == 0 ){
			obj.setTipoConsulta( null );
		}

		if( obj.getTipoNegocio() != null && obj.getTipoNegocio().trim().length() == 0 ){
			obj.setTipoNegocio( null );
		}

		if( obj.getTipoProducto() != null && obj.getTipoProducto().trim().length() == 0 ){
			obj.setTipoProducto( null );
		}

		if( obj.getTipoSalida() != null && obj.getTipoSalida().trim().length() == 0 ){
			obj.setTipoSalida( null );
		}
		
// 		Fechas 
		if( obj.getFechaConsulta() != null && fechaDummy( obj.getFechaConsulta() )){
			obj.setFechaConsulta( null );
		}
		if( obj.getFechaEjecucion() != null && fechaDummy( obj.getFechaEjecucion() )){
			obj.setFechaEjecucion( null );
		}

		return obj;
	}

	/**
	 * Groups the field-level normalization applied to a SolicitudVO. The only method shown is private,
	 * so it runs only from inside this class.
	 */


	/**
	 * Cuts over-long text fields of the request to their maximum length,
	 * clears blank ones and clears dates that fechaDummy marks as dummy.
	 */
	private Object validaSolicitudVO(SolicitudVO obj) {
		// Every text field follows the same order: cut first, then clear if blank. The cut works
		// on the trimmed text, so only an over-long value comes back trimmed; a value within its
		// limit keeps its leading and trailing spaces. Whitespace-only text trims to length 0, so
		// it never triggers the cut and is then set to null. Null fields are skipped throughout.
		// obj itself must not be null, or the first getter throws NullPointerException.
		if (obj.getApellAdicional() != null) {
			// Example: a surname that is 30 characters after trimming keeps its first 26. If
			// position 26 falls on a space inside a compound name, that trailing space is kept.
			if (obj.getApellAdicional().trim().length() > 26) {
				obj.setApellAdicional(obj.getApellAdicional().trim()
						.substring(0, 26));
			}
			// This check reads the value just set by the cut. A cut value starts with a non-space
			// character, so it is never blank here; only values that were within the limit can be
			// cleared.
			if (obj.getApellAdicional().trim().length() == 0) {
				obj.setApellAdicional(null);
			}
		}
		if (obj.getApellMaterno() != null) {
			if (obj.getApellMaterno().trim().length() > 26) {
				obj.setApellMaterno(obj.getApellMaterno().trim()
						.substring(0, 26));
			}
			if (obj.getApellMaterno().trim().length() == 0) {
				obj.setApellMaterno(null);
			}
		}
		if (obj.getApellPaterno() != null) {
			if (obj.getApellPaterno().trim().length() > 26) {
				obj.setApellPaterno(obj.getApellPaterno().trim()
						.substring(0, 26));
			}
			if (obj.getApellPaterno().trim().length() == 0) {
				obj.setApellPaterno(null);
			}
		}
		if (obj.getCalle() != null) {
			if (obj.getCalle().trim().length() > 80) {
				obj.setCalle(obj.getCalle().trim().substring(0, 80));
			}
			if (obj.getCalle().trim().length() == 0) {
				obj.setCalle(null);
			}
		}
		if (obj.getCalleEmp() != null) {
			if (obj.getCalleEmp().trim().length() > 80) {
				obj.setCalleEmp(obj.getCalleEmp().trim().substring(0, 80));
			}
			if (obj.getCalleEmp().trim().length() == 0) {
				obj.setCalleEmp(null);
			}
		}
		if (obj.getCiudad() != null) {
			if (obj.getCiudad().trim().length() > 40) {
				obj.setCiudad(obj.getCiudad().trim().substring(0, 40));
			}
			if (obj.getCiudad().trim().length() == 0) {
				obj.setCiudad(null);
			}
		}
		if (obj.getCiudadEmp() != null) {
			if (obj.getCiudadEmp().trim().length() > 40) {
				obj.setCiudadEmp(obj.getCiudadEmp().trim().substring(0, 40));
			}
			if (obj.getCiudadEmp().trim().length() == 0) {
				obj.setCiudadEmp(null);
			}
		}
		if (obj.getClaveImpuesto() != null) {
			if (obj.getClaveImpuesto().trim().length() > 20) {
				obj.setClaveImpuesto(obj.getClaveImpuesto().trim()
						.substring(0, 20));
			}
			if (obj.getClaveImpuesto().trim().length() == 0) {
				obj.setClaveImpuesto(null);
			}
		}
		// Unlike the other text fields, the postal code is never cut. Any trimmed length other
		// than exactly 5 clears it, so "0123" and a blank value both become null. A five-character
		// value keeps any surrounding spaces, because it is not replaced with its trimmed form.
		if (obj.getCodigo() != null) {
			if (obj.getCodigo().trim().length() != 5) {
				obj.setCodigo(null);
			}
		}
		// The employer postal code follows the same five-character rule but falls back to "00000"
		// instead of null. A blank or wrong-length value therefore still yields a code, while a
		// null value is left null.
		if (obj.getCodigoEmp() != null) {
			if (obj.getCodigoEmp().trim().length() != 5) {
				obj.setCodigoEmp("00000");
			}
		}
		if (obj.getColonia() != null) {
			if (obj.getColonia().trim().length() > 40) {
				obj.setColonia(obj.getColonia().trim().substring(0, 40));
			}
			if (obj.getColonia().trim().length() == 0) {
				obj.setColonia(null);
			}
		}
		if (obj.getColoniaEmp() != null) {
			if (obj.getColoniaEmp().trim().length() > 40) {
				obj.setColoniaEmp(obj.getColoniaEmp().trim().substring(0, 40));
			}
			if (obj.getColoniaEmp().trim().length() == 0) {
				obj.setColoniaEmp(null);
			}
		}
		// Single-character flags such as this one keep only the first character of the trimmed
		// text, so "SI" becomes "S".
		if (obj.getCreditoAutomotriz() != null) {
			if (obj.getCreditoAutomotriz().trim().length() > 1) {
				obj.setCreditoAutomotriz(obj.getCreditoAutomotriz().trim()
						.substring(0, 1));
			}
			if (obj.getCreditoAutomotriz().trim().length() == 0) {
				obj.setCreditoAutomotriz(null);
			}
		}
		if (obj.getCreditoHipotecario() != null) {
			if (obj.getCreditoHipotecario().trim().length() > 1) {
				obj.setCreditoHipotecario(obj.getCreditoHipotecario().trim()
						.substring(0, 1));
			}
			if (obj.getCreditoHipotecario().trim().length() == 0) {
				obj.setCreditoHipotecario(null);
			}
		}
		if (obj.getCuatroDigitos() != null) {
			if (obj.getCuatroDigitos().trim().length() > 4) {
				obj.setCuatroDigitos(obj.getCuatroDigitos().trim()
						.substring(0, 4));
			}
			if (obj.getCuatroDigitos().trim().length() == 0) {
				obj.setCuatroDigitos(null);
			}
		}
		if (obj.getCuentaConTDC() != null) {
			if (obj.getCuentaConTDC().trim().length() > 1) {
				obj.setCuentaConTDC(obj.getCuentaConTDC().trim()
						.substring(0, 1));
			}
			if (obj.getCuentaConTDC().trim().length() == 0) {
				obj.setCuentaConTDC(null);
			}
		}
		// The CURP is limited to 18 characters and the RFC to 13. Longer trimmed input is cut to
		// that length rather than rejected, and the content is not checked.
		if (obj.getCurp() != null) {
			if (obj.getCurp().trim().length() > 18) {
				obj.setCurp(obj.getCurp().trim().substring(0, 18));
			}
			if (obj.getCurp().trim().length() == 0) {
				obj.setCurp(null);
			}
		}
		if (obj.getCveEmpleado() != null) {
			if (obj.getCveEmpleado().trim().length() > 15) {
				obj.setCveEmpleado(obj.getCveEmpleado().trim().substring(0, 15));
			}
			if (obj.getCveEmpleado().trim().length() == 0) {
				obj.setCveEmpleado(null);
			}
		}
		if (obj.getCveIfe() != null) {
			if (obj.getCveIfe().trim().length() > 20) {
				obj.setCveIfe(obj.getCveIfe().trim().substring(0, 20));
			}
			if (obj.getCveIfe().trim().length() == 0) {
				obj.setCveIfe(null);
			}
		}
		// The salary-base and currency keys keep at most 2 characters of the trimmed text.
		if (obj.getCveSalarioBase() != null) {
			if (obj.getCveSalarioBase().trim().length() > 2) {
				obj.setCveSalarioBase(obj.getCveSalarioBase().trim()
						.substring(0, 2));
			}
			if (obj.getCveSalarioBase().trim().length() == 0) {
				obj.setCveSalarioBase(null);
			}
		}
		if (obj.getCveUnidadMonetaria() != null) {
			if (obj.getCveUnidadMonetaria().trim().length() > 2) {
				obj.setCveUnidadMonetaria(obj.getCveUnidadMonetaria().trim()
						.substring(0, 2));
			}
			if (obj.getCveUnidadMonetaria().trim().length() == 0) {
				obj.setCveUnidadMonetaria(null);
			}
		}
		if (obj.getDelegMunic() != null) {
			if (obj.getDelegMunic().trim().length() > 40) {
				obj.setDelegMunic(obj.getDelegMunic().trim().substring(0, 40));
			}
			if (obj.getDelegMunic().trim().length() == 0) {
				obj.setDelegMunic(null);
			}
		}
		if (obj.getDelegMunicEmp() != null) {
			if (obj.getDelegMunicEmp().trim().length() > 40) {
				obj.setDelegMunicEmp(obj.getDelegMunicEmp().trim()
						.substring(0, 40));
			}
			if (obj.getDelegMunicEmp().trim().length() == 0) {
				obj.setDelegMunicEmp(null);
			}
		}
		if (obj.getDireccion() != null) {
			if (obj.getDireccion().trim().length() > 80) {
				obj.setDireccion(obj.getDireccion().trim().substring(0, 80));
			}
			if (obj.getDireccion().trim().length() == 0) {
				obj.setDireccion(null);
			}
		}
		if (obj.getDireccionEmp() != null) {
			if (obj.getDireccionEmp().trim().length() > 80) {
				obj.setDireccionEmp(obj.getDireccionEmp().trim()
						.substring(0, 80));
			}
			if (obj.getDireccionEmp().trim().length() == 0) {
				obj.setDireccionEmp(null);
			}
		}
		// The dependents' ages are kept as one text of at most 30 characters. They are not split
		// into separate ages or checked.
		if (obj.getEdadDependientes() != null) {
			if (obj.getEdadDependientes().trim().length() > 30) {
				obj.setEdadDependientes(obj.getEdadDependientes().trim()
						.substring(0, 30));
			}
			if (obj.getEdadDependientes().trim().length() == 0) {
				obj.setEdadDependientes(null);
			}
		}
		if (obj.getEdoCivil() != null) {
			if (obj.getEdoCivil().trim().length() > 1) {
				obj.setEdoCivil(obj.getEdoCivil().trim().substring(0, 1));
			}
			if (obj.getEdoCivil().trim().length() == 0) {
				obj.setEdoCivil(null);
			}
		}
		if (obj.getEstado() != null) {
			if (obj.getEstado().trim().length() > 4) {
				obj.setEstado(obj.getEstado().trim().substring(0, 4));
			}
			if (obj.getEstado().trim().length() == 0) {
				obj.setEstado(null);
			}
		}
		if (obj.getEstadoEmp() != null) {
			if (obj.getEstadoEmp().trim().length() > 4) {
				obj.setEstadoEmp(obj.getEstadoEmp().trim().substring(0, 4));
			}
			if (obj.getEstadoEmp().trim().length() == 0) {
				obj.setEstadoEmp(null);
			}
		}
		if (obj.getIndicadorDomicilio() != null) {
			if (obj.getIndicadorDomicilio().trim().length() > 1) {
				obj.setIndicadorDomicilio(obj.getIndicadorDomicilio().trim()
						.substring(0, 1));
			}
			if (obj.getIndicadorDomicilio().trim().length() == 0) {
				obj.setIndicadorDomicilio(null);
			}
		}
		if (obj.getModoVerificacion() != null) {
			if (obj.getModoVerificacion().trim().length() > 1) {
				obj.setModoVerificacion(obj.getModoVerificacion().trim()
						.substring(0, 1));
			}
			if (obj.getModoVerificacion().trim().length() == 0) {
				obj.setModoVerificacion(null);
			}
		}
		if (obj.getNac() != null) {
			if (obj.getNac().trim().length() > 2) {
				obj.setNac(obj.getNac().trim().substring(0, 2));
			}
			if (obj.getNac().trim().length() == 0) {
				obj.setNac(null);
			}
		}
		// A blank company name is replaced with "NO PROPORCIONADO" instead of being cleared,
		// unlike every other text field here. The placeholder has 16 characters, so it stays
		// within the 40 limit. A null name is left null.
		if (obj.getNombreEmpresa() != null) {
			if (obj.getNombreEmpresa().trim().length() > 40) {
				obj.setNombreEmpresa(obj.getNombreEmpresa().trim()
						.substring(0, 40));
			}
			if (obj.getNombreEmpresa().trim().length() == 0) {
				obj.setNombreEmpresa("NO PROPORCIONADO");
			}
		}
		if (obj.getNumCedula() != null) {
			if (obj.getNumCedula().trim().length() > 20) {
				obj.setNumCedula(obj.getNumCedula().trim().substring(0, 20));
			}
			if (obj.getNumCedula().trim().length() == 0) {
				obj.setNumCedula(null);
			}
		}
		if (obj.getNumeroLicencia() != null) {
			if (obj.getNumeroLicencia().trim().length() > 20) {
				obj.setNumeroLicencia(obj.getNumeroLicencia().trim()
						.substring(0, 20));
			}
			if (obj.getNumeroLicencia().trim().length() == 0) {
				obj.setNumeroLicencia(null);
			}
		}
		if (obj.getNumExtension() != null) {
			if (obj.getNumExtension().trim().length() > 8) {
				obj.setNumExtension(obj.getNumExtension().trim()
						.substring(0, 8));
			}
			if (obj.getNumExtension().trim().length() == 0) {
				obj.setNumExtension(null);
			}
		}
		if (obj.getNumExtensionEmp() != null) {
			if (obj.getNumExtensionEmp().trim().length() > 8) {
				obj.setNumExtensionEmp(obj.getNumExtensionEmp().trim()
						.substring(0, 8));
			}
			if (obj.getNumExtensionEmp().trim().length() == 0) {
				obj.setNumExtensionEmp(null);
			}
		}
		if (obj.getNumFax() != null) {
			if (obj.getNumFax().trim().length() > 11) {
				obj.setNumFax(obj.getNumFax().trim().substring(0, 11));
			}
			if (obj.getNumFax().trim().length() == 0) {
				obj.setNumFax(null);
			}
		}
		if (obj.getNumFaxEmp() != null) {
			if (obj.getNumFaxEmp().trim().length() > 11) {
				obj.setNumFaxEmp(obj.getNumFaxEmp().trim().substring(0, 11));
			}
			if (obj.getNumFaxEmp().trim().length() == 0) {
				obj.setNumFaxEmp(null);
			}
		}
		// Phone and fax numbers keep at most 11 characters of the trimmed text. Digits and other
		// characters are treated alike, so separators count toward the limit.
		if (obj.getNumTelefono() != null) {
			if (obj.getNumTelefono().trim().length() > 11) {
				obj.setNumTelefono(obj.getNumTelefono().trim().substring(0, 11));
			}
			if (obj.getNumTelefono().trim().length() == 0) {
				obj.setNumTelefono(null);
			}
		}
		if (obj.getNumTelefonoEmp() != null) {
			if (obj.getNumTelefonoEmp().trim().length() > 11) {
				obj.setNumTelefonoEmp(obj.getNumTelefonoEmp().trim()
						.substring(0, 11));
			}
			if (obj.getNumTelefonoEmp().trim().length() == 0) {
				obj.setNumTelefonoEmp(null);
			}
		}
		if (obj.getOtroPais() != null) {
			if (obj.getOtroPais().trim().length() > 2) {
				obj.setOtroPais(obj.getOtroPais().trim().substring(0, 2));
			}
			if (obj.getOtroPais().trim().length() == 0) {
				obj.setOtroPais(null);
			}
		}
		if (obj.getPrefijo() != null) {
			if (obj.getPrefijo().trim().length() > 4) {
				obj.setPrefijo(obj.getPrefijo().trim().substring(0, 4));
			}
			if (obj.getPrefijo().trim().length() == 0) {
				obj.setPrefijo(null);
			}
		}
		if (obj.getPrimerNombre() != null) {
			if (obj.getPrimerNombre().trim().length() > 26) {
				obj.setPrimerNombre(obj.getPrimerNombre().trim()
						.substring(0, 26));
			}
			if (obj.getPrimerNombre().trim().length() == 0) {
				obj.setPrimerNombre(null);
			}
		}
		if (obj.getPuesto() != null) {
			if (obj.getPuesto().trim().length() > 30) {
				obj.setPuesto(obj.getPuesto().trim().substring(0, 30));
			}
			if (obj.getPuesto().trim().length() == 0) {
				obj.setPuesto(null);
			}
		}
		if (obj.getRefOperador() != null) {
			if (obj.getRefOperador().trim().length() > 25) {
				obj.setRefOperador(obj.getRefOperador().trim().substring(0, 25));
			}
			if (obj.getRefOperador().trim().length() == 0) {
				obj.setRefOperador(null);
			}
		}
		if (obj.getResidencia() != null) {
			if (obj.getResidencia().trim().length() > 1) {
				obj.setResidencia(obj.getResidencia().trim().substring(0, 1));
			}
			if (obj.getResidencia().trim().length() == 0) {
				obj.setResidencia(null);
			}
		}
		if (obj.getRfc() != null) {
			if (obj.getRfc().trim().length() > 13) {
				obj.setRfc(obj.getRfc().trim().substring(0, 13));
			}
			if (obj.getRfc().trim().length() == 0) {
				obj.setRfc(null);
			}
		}
		if (obj.getSegundoNombre() != null) {
			if (obj.getSegundoNombre().trim().length() > 26) {
				obj.setSegundoNombre(obj.getSegundoNombre().trim()
						.substring(0, 26));
			}
			if (obj.getSegundoNombre().trim().length() == 0) {
				obj.setSegundoNombre(null);
			}
		}
		if (obj.getSexo() != null) {
			if (obj.getSexo().trim().length() > 1) {
				obj.setSexo(obj.getSexo().trim().substring(0, 1));
			}
			if (obj.getSexo().trim().length() == 0) {
				obj.setSexo(null);
			}
		}
		if (obj.getSufijo() != null) {
			if (obj.getSufijo().trim().length() > 4) {
				obj.setSufijo(obj.getSufijo().trim().substring(0, 4));
			}
			if (obj.getSufijo().trim().length() == 0) {
				obj.setSufijo(null);
			}
		}
		if (obj.getTipoDomicilio() != null) {
			if (obj.getTipoDomicilio().trim().length() > 1) {
				obj.setTipoDomicilio(obj.getTipoDomicilio().trim()
						.substring(0, 1));
			}
			if (obj.getTipoDomicilio().trim().length() == 0) {
				obj.setTipoDomicilio(null);
			}
		}
		if (obj.getTipoSalida() != null) {
			if (obj.getTipoSalida().trim().length() > 1) {
				obj.setTipoSalida(obj.getTipoSalida().trim().substring(0, 1));
			}
			if (obj.getTipoSalida().trim().length() == 0) {
				obj.setTipoSalida(null);
			}
		}
		// Dates get no length handling. A non-null date is cleared only when fechaDummy returns
		// true for it, and is otherwise kept unchanged.
		if (obj.getFechaActEmp() != null) {
			if (fechaDummy(obj.getFechaActEmp())) {
				obj.setFechaActEmp(null);
			}
		}
		if (obj.getFechaActual() != null) {
			if (fechaDummy(obj.getFechaActual())) {
				obj.setFechaActual(null);
			}
		}
		if (obj.getFechaAlta() != null) {
			if (fechaDummy(obj.getFechaAlta())) {
				obj.setFechaAlta(null);
			}
		}
		if (obj.getFechaAltaEmp() != null) {
			if (fechaDummy(obj.getFechaAltaEmp())) {
				obj.setFechaAltaEmp(null);
			}
		}
		if (obj.getFechaBaja() != null) {
			if (fechaDummy(obj.getFechaBaja())) {
				obj.setFechaBaja(null);
			}
		}
		if (obj.getFechaContratacion() != null) {
			if (fechaDummy(obj.getFechaContratacion())) {
				obj.setFechaContratacion(null);
			}
		}
		if (obj.getFechaDefuncion() != null) {
			if (fechaDummy(obj.getFechaDefuncion())) {
				obj.setFechaDefuncion(null);
			}
		}
		if (obj.getFechaEjecucion() != null) {
			if (fechaDummy(obj.getFechaEjecucion())) {
				obj.setFechaEjecucion(null);
			}
		}
		if (obj.getFechaNac() != null) {
			if (fechaDummy(obj.getFechaNac())) {
				obj.setFechaNac(null);
			}
		}
		if (obj.getFechaProcCte() != null) {
			if (fechaDummy(obj.getFechaProcCte())) {
				obj.setFechaProcCte(null);
			}
		}
		if (obj.getFechaProcCteDom() != null) {
			if (fechaDummy(obj.getFechaProcCteDom())) {
				obj.setFechaProcCteDom(null);
			}
		}
		if (obj.getFechaProcCteEmp() != null) {
			if (fechaDummy(obj.getFechaProcCteEmp())) {
				obj.setFechaProcCteEmp(null);
			}
		}
		if (obj.getFechaRecepcionDatosDep() != null) {
			if (fechaDummy(obj.getFechaRecepcionDatosDep())) {
				obj.setFechaRecepcionDatosDep(null);
			}
		}
		if (obj.getFechaRegistro() != null) {
			if (fechaDummy(obj.getFechaRegistro())) {
				obj.setFechaRegistro(null);
			}
		}
		if (obj.getFechaRegistroEmp() != null) {
			if (fechaDummy(obj.getFechaRegistroEmp())) {
				obj.setFechaRegistroEmp(null);
			}
		}
		if (obj.getFechaReporteDireccion() != null) {
			if (fechaDummy(obj.getFechaReporteDireccion())) {
				obj.setFechaReporteDireccion(null);
			}
		}
		if (obj.getFechaReporteDomicilio() != null) {
			if (fechaDummy(obj.getFechaReporteDomicilio())) {
				obj.setFechaReporteDomicilio(null);
			}
		}
		if (obj.getFechaResidencia() != null) {
			if (fechaDummy(obj.getFechaResidencia())) {
				obj.setFechaResidencia(null);
			}
		}
		if (obj.getFechaRespuesta() != null) {
			if (fechaDummy(obj.getFechaRespuesta())) {
				obj.setFechaRespuesta(null);
			}
		}
		if (obj.getFechaUltDia() != null) {
			if (fechaDummy(obj.getFechaUltDia())) {
				obj.setFechaUltDia(null);
			}
		}
		if (obj.getFechaVerif() != null) {
			if (fechaDummy(obj.getFechaVerif())) {
				obj.setFechaVerif(null);
			}
		}
		if (obj.getFechaVerifEmp() != null) {
			if (fechaDummy(obj.getFechaVerifEmp())) {
				obj.setFechaVerifEmp(null);
			}
		}
		// The request is changed in place and the same instance is returned. It is typed as
		// Object, so callers must cast it back to SolicitudVO to use its getters.
		return obj;
	}


	/****** S E C T I O N : Ajustes Validacion **********/
	
	private Object validaCuenta(CuentaVO cuentaVO){
		// Each text field is trimmed only for the length tests. A value longer than its width is
		// replaced by the trimmed value cut to that width, and a blank value becomes null. A value
		// that fits keeps its surrounding spaces, so "  AB " under width 2 stays "  AB ". Dates
		// before the fechaDummy cutoff become null. The same object is changed in place and
		// returned.
		if(cuentaVO.getClaveOtorgante()!=null){																	//10
			if ( cuentaVO.getClaveOtorgante().trim().length() > 10){
				String aux = cuentaVO.getClaveOtorgante().trim();
				aux = aux.substring(0,10);
				cuentaVO.setClaveOtorgante(aux);
			}
			if ( cuentaVO.getClaveOtorgante().trim().length() == 0 ){
				cuentaVO.setClaveOtorgante(null);
			}
		}
		if(cuentaVO.getClaveUnidadMonetaria()!=null){															//2
			if ( cuentaVO.getClaveUnidadMonetaria().trim().length() > 2){
				String aux = cuentaVO.getClaveUnidadMonetaria().trim();
				aux = aux.substring(0,2);
				cuentaVO.setClaveUnidadMonetaria(aux);
			}
			if ( cuentaVO.getClaveUnidadMonetaria().trim().length() == 0 ){
				cuentaVO.setClaveUnidadMonetaria(null);
			}
		}
		if(cuentaVO.getCtaActual()!=null){																		//25
			if ( cuentaVO.getCtaActual().trim().length() > 25){
				String aux = cuentaVO.getCtaActual().trim();
				aux = aux.substring(0,25);
				cuentaVO.setCtaActual(aux);
			}
			if ( cuentaVO.getCtaActual().trim().length() == 0 ){
				cuentaVO.setCtaActual(null);
			}
		}
		if(cuentaVO.getCveContrato()!=null){																	//2
			if ( cuentaVO.getCveContrato().trim().length() > 2){
				String aux = cuentaVO.getCveContrato().trim();
				aux = aux.substring(0,2);
				cuentaVO.setCveContrato(aux);
			}
			if ( cuentaVO.getCveContrato().trim().length() == 0 ){
				cuentaVO.setCveContrato(null);
			}
		}
		if(cuentaVO.getCveobservacion()!=null){																	//2
			if ( cuentaVO.getCveobservacion().trim().length() > 2){
				String aux = cuentaVO.getCveobservacion().trim();
				aux = aux.substring(0,2);
				cuentaVO.setCveobservacion(aux);
			}
			if ( cuentaVO.getCveobservacion().trim().length() == 0 ){
				cuentaVO.setCveobservacion(null);
			}
		}
		if(cuentaVO.getCveTipoResp()!=null){																	//1
			if ( cuentaVO.getCveTipoResp().trim().length() > 1){
				String aux = cuentaVO.getCveTipoResp().trim();
				aux = aux.substring(0,1);
				cuentaVO.setCveTipoResp(aux);
			}
			if ( cuentaVO.getCveTipoResp().trim().length() == 0 ){
				cuentaVO.setCveTipoResp(null);
			}
		}
		if(cuentaVO.getFormaPagoHist()!=null){																	//24
			if ( cuentaVO.getFormaPagoHist().trim().length() > 24){
				String aux = cuentaVO.getFormaPagoHist().trim();
				aux = aux.substring(0,24);
				cuentaVO.setFormaPagoHist(aux);
			}
			if ( cuentaVO.getFormaPagoHist().trim().length() == 0 ){
				cuentaVO.setFormaPagoHist(null);
			}
		}
		if(cuentaVO.getFormaPagos()!=null){																		//2
			if ( cuentaVO.getFormaPagos().trim().length() > 2){
				String aux = cuentaVO.getFormaPagos().trim();
				aux = aux.substring(0,2);
				cuentaVO.setFormaPagos(aux);
			}
			if ( cuentaVO.getFormaPagos().trim().length() == 0 ){
				cuentaVO.setFormaPagos(null);
			}
		}
		if(cuentaVO.getFrecPagos()!=null){																		//1
			if ( cuentaVO.getFrecPagos().trim().length() > 1){
				String aux = cuentaVO.getFrecPagos().trim();
				aux = aux.substring(0,1);
				cuentaVO.setFrecPagos(aux);
			}
			if ( cuentaVO.getFrecPagos().trim().length() == 0 ){
				cuentaVO.setFrecPagos(null);
			}
		}
		if(cuentaVO.getGarantia()!=null){																		//40
			if ( cuentaVO.getGarantia().trim().length() > 40){
				String aux = cuentaVO.getGarantia().trim();
				aux = aux.substring(0,40);
				cuentaVO.setGarantia(aux);
			}
			if ( cuentaVO.getGarantia().trim().length() == 0 ){
				cuentaVO.setGarantia(null);
			}
		}
		if(cuentaVO.getImporteCredito()!=null){																	//9
			if ( cuentaVO.getImporteCredito().trim().length() > 9){
				String aux = cuentaVO.getImporteCredito().trim();
				aux = aux.substring(0,9);
				cuentaVO.setImporteCredito(aux);
			}
			if ( cuentaVO.getImporteCredito().trim().length() == 0 ){
				cuentaVO.setImporteCredito(null);
			}
		}
		if(cuentaVO.getModoReportar()!=null){																	//1
			if ( cuentaVO.getModoReportar().trim().length() > 1){
				String aux = cuentaVO.getModoReportar().trim();
				aux = aux.substring(0,1);
				cuentaVO.setModoReportar(aux);
			}
			if ( cuentaVO.getModoReportar().trim().length() == 0 ){
				cuentaVO.setModoReportar(null);
			}
		}
		if(cuentaVO.getNoCuenta()!=null){																		//25
			if ( cuentaVO.getNoCuenta().trim().length() > 25){
				String aux = cuentaVO.getNoCuenta().trim();
				aux = aux.substring(0,25);
				cuentaVO.setNoCuenta(aux);
			}
			if ( cuentaVO.getNoCuenta().trim().length() == 0 ){
				cuentaVO.setNoCuenta(null);
			}
		}
		if(cuentaVO.getNombreOtorgante()!=null){																//16
			if ( cuentaVO.getNombreOtorgante().trim().length() > 16){
				String aux = cuentaVO.getNombreOtorgante().trim();
				aux = aux.substring(0,16);
				cuentaVO.setNombreOtorgante(aux);
			}
			if ( cuentaVO.getNombreOtorgante().trim().length() == 0 ){
				cuentaVO.setNombreOtorgante(null);
			}
		}
		if(cuentaVO.getNumTelOtorgante()!=null){																//11
			if ( cuentaVO.getNumTelOtorgante().trim().length() > 11){
				String aux = cuentaVO.getNumTelOtorgante().trim();
				aux = aux.substring(0,11);
				cuentaVO.setNumTelOtorgante(aux);
			}
			if ( cuentaVO.getNumTelOtorgante().trim().length() == 0 ){
				cuentaVO.setNumTelOtorgante(null);
			}
		}
		// PagoActual has no width limit; only a blank value is cleared.
		if(cuentaVO.getPagoActual()!=null){
			if ( cuentaVO.getPagoActual().trim().length() == 0 ){
				cuentaVO.setPagoActual(null);
			}
		}
		if(cuentaVO.getTipoCta()!=null){																		//1
			if ( cuentaVO.getTipoCta().trim().length() > 1){
				String aux = cuentaVO.getTipoCta().trim();
				aux = aux.substring(0,1);
				cuentaVO.setTipoCta(aux);
			}
			if ( cuentaVO.getTipoCta().trim().length() == 0 ){
				cuentaVO.setTipoCta(null);
			}
		}
		if( cuentaVO.getFechaActualizacion() != null && fechaDummy(cuentaVO.getFechaActualizacion())){
			cuentaVO.setFechaActualizacion(null);
		}
		if( cuentaVO.getFechaAntiguaHistPago() != null && fechaDummy(cuentaVO.getFechaAntiguaHistPago())){
			cuentaVO.setFechaAntiguaHistPago(null);
		}
		if( cuentaVO.getFechaApertura() != null && fechaDummy(cuentaVO.getFechaApertura())){
			cuentaVO.setFechaApertura(null);
		}
		if( cuentaVO.getFechaCierreCta() != null && fechaDummy(cuentaVO.getFechaCierreCta())){
			cuentaVO.setFechaCierreCta(null);
		}
		if( cuentaVO.getFechaInicioFin() != null && fechaDummy(cuentaVO.getFechaInicioFin())){
			cuentaVO.setFechaInicioFin(null);
		}
		if( cuentaVO.getFechaPeorAtraso() != null && fechaDummy(cuentaVO.getFechaPeorAtraso())){
			cuentaVO.setFechaPeorAtraso(null);
		}
		if( cuentaVO.getFechaRecHistPago() != null && fechaDummy(cuentaVO.getFechaRecHistPago())){
			cuentaVO.setFechaRecHistPago(null);
		}
		if( cuentaVO.getFechaRep() != null && fechaDummy(cuentaVO.getFechaRep())){
			cuentaVO.setFechaRep(null);
		}
		if( cuentaVO.getFechaUltCeros() != null && fechaDummy(cuentaVO.getFechaUltCeros())){
			cuentaVO.setFechaUltCeros(null);
		}
		if( cuentaVO.getFechaUltimaCompra() != null && fechaDummy(cuentaVO.getFechaUltimaCompra())){
			cuentaVO.setFechaUltimaCompra(null);
		}
		if( cuentaVO.getFechaUltimoPago() != null && fechaDummy(cuentaVO.getFechaUltimoPago())){
			cuentaVO.setFechaUltimoPago(null);
		}
		return cuentaVO;
	}

	/**
	 * Follows the same trim, truncate and blank-to-null rules as validaCuenta, but here
	 * NombreOtorgante has no width limit.
	 */
	private Object validaConsultaEfectuada(ConsultaEfectuadaVO consultaEfectuadaVO){
		if(consultaEfectuadaVO.getClaveOtorgante()!=null){														//10 
			if ( consultaEfectuadaVO.getClaveOtorgante().trim().length() > 10){
				String aux = consultaEfectuadaVO.getClaveOtorgante().trim();
				aux = aux.substring(0,10);
				consultaEfectuadaVO.setClaveOtorgante(aux);
			}
			if ( consultaEfectuadaVO.getClaveOtorgante().trim().length() == 0 ){
				consultaEfectuadaVO.setClaveOtorgante(null);
			}
		}
		if(consultaEfectuadaVO.getClaveUnidadMonetaria()!=null){												//2
			if ( consultaEfectuadaVO.getClaveUnidadMonetaria().trim().length() > 2){
				String aux = consultaEfectuadaVO.getClaveUnidadMonetaria().trim();
				aux = aux.substring(0,2);
				consultaEfectuadaVO.setClaveUnidadMonetaria(aux);
			}
			if ( consultaEfectuadaVO.getClaveUnidadMonetaria().trim().length() == 0 ){
				consultaEfectuadaVO.setClaveUnidadMonetaria(null);
			}
		}
		if(consultaEfectuadaVO.getConsNuevo()!=null){															//1
			if ( consultaEfectuadaVO.getConsNuevo().trim().length() > 1){
				String aux = consultaEfectuadaVO.getConsNuevo().trim();
				aux = aux.substring(0,1);
				consultaEfectuadaVO.setConsNuevo(aux);
			}
			if ( consultaEfectuadaVO.getConsNuevo().trim().length() == 0 ){
				consultaEfectuadaVO.setConsNuevo(null);
			}
		}
		if(consultaEfectuadaVO.getCveContrato()!=null){															//2
			if ( consultaEfectuadaVO.getCveContrato().trim().length() > 2){
				String aux = consultaEfectuadaVO.getCveContrato().trim();
				aux = aux.substring(0,2);
				consultaEfectuadaVO.setCveContrato(aux);
			}
			if ( consultaEfectuadaVO.getCveContrato().trim().length() == 0 ){
				consultaEfectuadaVO.setCveContrato(null);
			}
		}
		if(consultaEfectuadaVO.getCveTipoResp()!=null){															//1
			if ( consultaEfectuadaVO.getCveTipoResp().trim().length() > 1){
				String aux = consultaEfectuadaVO.getCveTipoResp().trim();
				aux = aux.substring(0,1);
				consultaEfectuadaVO.setCveTipoResp(aux);
			}
			if ( consultaEfectuadaVO.getCveTipoResp().trim().length() == 0 ){
				consultaEfectuadaVO.setCveTipoResp(null);
			}
		}
		if(consultaEfectuadaVO.getImporteContrato()!=null){														//9
			if ( consultaEfectuadaVO.getImporteContrato().trim().length() > 9){
				String aux = consultaEfectuadaVO.getImporteContrato().trim();
				aux = aux.substring(0,9);
				consultaEfectuadaVO.setImporteContrato(aux);
			}
			if ( consultaEfectuadaVO.getImporteContrato().trim().length() == 0 ){
				consultaEfectuadaVO.setImporteContrato(null);
			}
		}
		if(consultaEfectuadaVO.getNombreOtorgante()!=null){
			if ( consultaEfectuadaVO.getNombreOtorgante().trim().length() == 0 ){
				consultaEfectuadaVO.setNombreOtorgante(null);
			}
		}
		if(consultaEfectuadaVO.getNumTelOtorgante()!=null){														//11
			if ( consultaEfectuadaVO.getNumTelOtorgante().trim().length() > 11){
				String aux = consultaEfectuadaVO.getNumTelOtorgante().trim();
				aux = aux.substring(0,11);
				consultaEfectuadaVO.setNumTelOtorgante(aux);
			}
			if ( consultaEfectuadaVO.getNumTelOtorgante().trim().length() == 0 ){
				consultaEfectuadaVO.setNumTelOtorgante(null);
			}
		}
		if( consultaEfectuadaVO.getFechaRegistro() != null && fechaDummy(consultaEfectuadaVO.getFechaRegistro())){
			consultaEfectuadaVO.setFechaRegistro(null);
		}
		return consultaEfectuadaVO;
	}

	private Object validaResumenVO(ResumenVO resumenVO){
		if(resumenVO.getDeclaracion()!=null){																	//2000
			if ( resumenVO.getDeclaracion().trim().length() > 2000){
				String aux = resumenVO.getDeclaracion().trim();
				aux = aux.substring(0,2000);
				resumenVO.setDeclaracion(aux);
			}
			if ( resumenVO.getDeclaracion().trim().length() == 0 ){
				resumenVO.setDeclaracion(null);
			}
		}
		return resumenVO;
	}

	// Dates before 2 January 1901 are treated as placeholder values
	private boolean fechaDummy(Date fec){

		// The cutoff keeps the current time of day and the default time zone. A date on 2 January
		// 1901 that is earlier in the day than the current clock therefore also counts as a
		// placeholder.
		GregorianCalendar cal = new GregorianCalendar();
		cal.set(Calendar.DATE,2);
		cal.set(Calendar.MONTH,Calendar.JANUARY);
		cal.set(Calendar.YEAR,1901);

		GregorianCalendar fecha = new GregorianCalendar();
		fecha.setTime(fec);

		return fecha.before(cal);
	}

	/****** S E C T I O N : Manejo De Errors **********/

	public SuperArrayVO desentramaError(SuperArrayVO superArrayVO, String err){
		// errorVO is instance state replaced on every call and read by obtenerErroresRespuesta and
		// descripcionError. Those methods must run after this one on the same instance, and one
		// instance cannot parse two messages at the same time.
		errorVO = new ErrorVO();
		// Positions 4-5 hold the segment tag. "UR" is parsed as a user error block, "AR" leaves
		// the error flag untouched, and any other tag sets it. An err shorter than 6 characters
		// throws here.
		if ( err.substring(4,6).compareTo("UR") == 0) { 
			superArrayVO.setError(true);
			// The error elements run from offset 4 to the last "ES05". If "ES05" is absent,
			// lastIndexOf returns -1 and substring throws, and nothing in this method catches it.
			desentramaErrorUsuario(err.substring(4,err.lastIndexOf("ES05")));
			String fin = err.substring(err.lastIndexOf("ES05"),err.length());
			// The trailer must be exactly 15 characters: "ES05", a five-digit total length, and
			// six characters compared with "0002**".
			if(fin.length() == 15){
				try{
					// The five digits must equal the whole message length, so a 123-character err
					// would end in "ES05001230002**". A non-numeric length throws
					// NumberFormatException, which is caught below.
					int len = new Integer(fin.substring(4,9));										
					if(err.length() == len){
						if(fin.substring(9,15).compareTo("0002**") != 0){
							superArrayVO.setError(true);
						}
					}else{
						superArrayVO.setError(true);
					}
				}catch(Exception e){
					superArrayVO.setError(true);
				}
			}else{
				superArrayVO.setError(true);
			}
		}else{
			if(err.substring(4,6).compareTo("AR")!=0){
				superArrayVO.setError(true);
			}
		}
		return superArrayVO;
	}

	/**
	 * Fills errorVO from ur. Any exception, including one from an empty ur, is logged here and
	 * never reaches the caller.
	 */
	private void desentramaErrorUsuario(String ur){
		int pos = 0;
		int etiqueta = 0;
		int size = 0;
		boolean flag = true;
		int cont1 = 0;
		int cont2 = 0;
		int cont3 = 0;
		try{
			while(flag){
	
				// A "UR" element is always skipped by its declared length, but its value is stored
				// only when that length is exactly 25.
				if(ur.substring(pos,pos+2).compareTo("UR") == 0){
					size = new Integer( ur.substring(pos + 2, pos + 4) );
					if(size == 25){
						errorVO.setNumRefOperador(ur.substring(pos + 4 ,pos + 4 + size));
					}
				}else{
					etiqueta = new Integer( ur.substring(pos ,pos + 2) );
					size = new Integer( ur.substring(pos + 2, pos + 4) );
					String aux = ur.substring(pos + 4 ,pos + 4 + size);
	
					// Tags not listed here, and values longer than their tag's limit, are not
					// stored but are still skipped by their declared size.
					switch(etiqueta){
						// The leading zeros make 00 to 07 octal literals, which equal their
						// decimal values. A tag written as 08 or 09 would not compile.
						case 00:	{if(size >=0 && size <= 4){				//Solicitud
										errorVO.setSolicitud(aux);
									}break;
									}
						case 01:	{if(size >=0 && size <= 2){				//Version
										errorVO.setVersion(aux);
									}break;
									}
						case 02:	{if(size >=0 && size <= 3){				//Producto
										errorVO.setProducto(aux);
									}break;
									}
						case 03:	{if(size >=0 && size <= 14){			//ClavePasswordUsuario
										errorVO.setClavePasswordUsuario(aux);
									}break; 
									}
						case 04:	{if(size >=0 && size <= 2){					//Segmento
										errorVO.setSegmento(aux);
									}break;
									}
						case 05:	{if(size >=0 && size <= 6){					//UltInfValida
										errorVO.setUltInfvalida(aux);
									}break;
									}
						case 06:	{if(size >=0 && size <= 46){			//InfoErronea
										// Tags 06, 07 and 16 may repeat, and each counter gives
										// the next index in its list, in arrival order.
										errorVO.setInfoErronea(aux,cont1);
										cont1++;
									}break;
									}
						case 07:	{if(size >=0 && size <= 92){			//ValorErroneo
										errorVO.setValorErroneo(aux,cont2);
										cont2++;
									}break;
									}
						case 11:	{if(size >=0 && size <= 01){			//ErrorSistema
										errorVO.setErrorSistema(aux);
									}break;
									}
						case 12:	{if(size >=0 && size <= 02){			//EtiquetaSegmento
										errorVO.setEtiquetaSegmento(aux);
									}break;
									}
						case 13:	{if(size >=0 && size <= 04){			//OrdenErroneo
										errorVO.setOrdenErroneo(aux);
									}break;
									}
						case 14:	{if(size >=0 && size <= 02){			//NumSegErroneo
										errorVO.setNumSegErroneo(aux);
									}break;
									}
						case 16:	{if(size >=0 && size <= 04){			//CampoRequerido
										errorVO.setCampoRequerido(aux,cont3);
										cont3++;
									}break;
									}
					}
				}
				// Each element is a two-character tag, a two-digit length and that many value
				// characters, so the cursor moves by 4 + size. For example, "0004ABCD" gives tag
				// 00, size 4, value "ABCD", and pos advances by 8.
				pos = pos + (4 + size);
				// Parsing stops only when pos lands exactly on the end. A length that overshoots
				// makes the next substring throw; the catch below logs it, and the fields already
				// stored are kept.
				if( pos == ur.length()){
					flag = false;
				}
			}
		}catch(Exception e){
			logger.error(new Date().toString() + "ConvertidorFormatos::desentramaErrorUsuario::e::" + e.toString());
		}
		// The counts are written back so that descripcionError finds the stored entries.
		errorVO.setInfoErroneaCount(cont1);
		errorVO.setValorErroneoCount(cont2);
		errorVO.setCampoRequeridoCount(cont3);
	}	

	/**
	 * Collects required fields, erroneous info, erroneous values and the segment tag, in that
	 * order, skipping null entries. Throws NullPointerException if desentramaError has not run on
	 * this instance.
	 */
	public ErrorRespuestaVO obtenerErroresRespuesta(){

		ErrorRespuestaVO errorRespuestaVO = new ErrorRespuestaVO();
		String[] str = errorVO.getCampoRequerido();
		int i=0;

		if(str != null){
			for(i=0;i< str.length;i++){
				if(str[i] != null){
					errorRespuestaVO.agregarError(str[i]);
				}
			}
		}

		str = errorVO.getInfoErronea();
		if(str != null){
			for(i=0;i< str.length;i++){
				if(str[i] != null){
					errorRespuestaVO.agregarError(str[i]);
				}
			}
		}
		str = errorVO.getValorErroneo();
		if(str != null){
			for(i=0;i< str.length;i++){
				if(str[i] != null){
					errorRespuestaVO.agregarError(str[i]);
				}
			}
		}
		String cadena = errorVO.getEtiquetaSegmento();
		if(cadena != null){
			errorRespuestaVO.agregarError(cadena);
		}
		return errorRespuestaVO;
	}

	/**
	 * Returns only the first non-blank field in the fixed order below, or an empty string when
	 * none is set. Once a field is appended, flag stops every later block.
	 */
	public String descripcionError(boolean usu) {
		StringBuffer sb=new StringBuffer();
		boolean flag=true;

		/******	Bloque 00[04]	******/
		if (errorVO.getSolicitud()!=null && errorVO.getSolicitud().trim().length()>0) {
			sb.append(errorVO.getSolicitud());
			flag=false;
		}
		/******	Bloque 01[02]	******/
		if (errorVO.getVersion()!=null && errorVO.getVersion().trim().length()>0 && flag) {
			sb.append(errorVO.getVersion());
			flag=false;
		}
		/******	Bloque 02[03]	******/
		if (errorVO.getProducto()!=null && errorVO.getProducto().trim().length()>0 && flag) {
			sb.append(errorVO.getProducto());
			flag=false;
		}
		/******	Bloque 03[14]	******/
		if (errorVO.getClavePasswordUsuario()!=null && errorVO.getClavePasswordUsuario().trim().length()>0 && flag && usu) {
			sb.append(errorVO.getClavePasswordUsuario());
			flag=false;
		}
		/******	Bloque 04[02]	******/
		if (errorVO.getSegmento()!=null && errorVO.getSegmento().trim().length()>0 && flag) {
			sb.append(errorVO.getSegmento());
			flag=false;
		}
		/******	Bloque 11[01]	******/
		if (errorVO.getErrorSistema()!=null && errorVO.getErrorSistema().trim().length()>0 && flag) {
			sb.append(errorVO.getErrorSistema());
			flag=false;
		}
		/******	Bloque 12[02]	******/
		if (errorVO.getEtiquetaSegmento()!=null && errorVO.getEtiquetaSegmento().trim().length()>0 && flag) {
			sb.append(errorVO.getEtiquetaSegmento());
			flag=false;
		}
		/******	Bloque 13[04]	******/
		if (errorVO.getOrdenErroneo()!=null && errorVO.getOrdenErroneo().trim().length()>0 && flag) {
			sb.append(errorVO.getOrdenErroneo());
			flag=false;
		}
		/******	Bloque 14[02]	******/
		if (errorVO.getNumSegErroneo()!=null && errorVO.getNumSegErroneo().trim().length()>0 && flag) {
			sb.append(errorVO.getNumSegErroneo());
			flag=false;
		}
		/******	Bloque 16[04]	******/
		if (errorVO.getCampoRequeridoCount()>0 && errorVO.getCampoRequerido(0).trim().length()>0 && flag) {
			sb.append(errorVO.getCampoRequerido(0));
			flag=false;
		}
		/******	Bloque 06[46]	******/
		if (errorVO.getInfoErroneaCount()>0 && errorVO.getInfoErronea(0).trim().length()>0 && flag) {
			sb.append(errorVO.getInfoErronea(0));
			flag=false;
		}
		/******	Bloque 07[92]	******/
		if (errorVO.getValorErroneoCount()>0 && errorVO.getValorErroneo(0).trim().length()>0 && flag) {
			sb.append(errorVO.getValorErroneo(0));
			flag=false;
		}
		return sb.toString();
	}




	
	/** 
	 * Desentrama una cadena CSV en un SuperArrayVO; si hay errores de validacion genera el xml de error.
	 *
	 * @param cadena la cadena
	 * 
	 * @return the super array vo
	 */
	public SuperArrayVO desentramaCSV(String cadena) 
	{
		SuperArrayVO superArrayVO = new SuperArrayVO();
		String aux;
		// String.split drops trailing empty fields and never yields null elements, so the null
		// checks below never fire. A short line simply never reaches the later cases. Positions
		// after 36 are ignored, and a comma inside a value shifts every later field. A null cadena
		// throws before any validation.
		String[] arr = cadena.split(",");
		int i = 0;
		SolicitudVO solicitudVO;
		EncabezadoVO encabezadoVO;
		PreguntasVO[] preguntasVO;
		
		// Parsing does not stop at the first failure. Every message is collected in al and
		// reported together in one error XML.
		boolean error = false;
		ArrayList<String> al = new ArrayList<String>();
		int longitud;

		boolean del = false;
		boolean ciu = false;
		boolean tdc = false;
		boolean dig4 = false;
		
		encabezadoVO  = superArrayVO.getEncabezadoVO(); 
		// Only request slot 0 is filled. Cases 33-36 also need preguntasVO to hold at least three
		// entries.
		solicitudVO = superArrayVO.getSolicitudVO(0);
		preguntasVO = superArrayVO.getPreguntasVO();
		
		// The array index alone decides which field a value is, so the column order 0..36 is
		// fixed.
		for (i=0; i< arr.length; i++)		
		{	
			aux = arr[i];
			switch (i) 
			{
				//EncabezadoVO()	
				case 0: 	
					if(aux == null || aux.length() <= 0)
					{
						al.add("El numero de otorgante es requerido");
						error = true;
					}
					else
					{
						if( aux.length()< 0 || aux.length() > 10)
						{
							al.add("La longitud del numero de otorgante no es valida");
							error = true;
						}else
							encabezadoVO.setClaveOtorganteXML(aux);
					}
					break;
			case 1: 	
				if(aux == null || aux.length() <= 0)
				{
					al.add("El nombre de usuario es requerido");
					error = true;
				}
				else
				{
					if( aux.length()<0 || aux.length() > 12)
					{
						al.add("La longitud del nombre de usuario no es valida");
						error = true;
					}
					else
					{
						encabezadoVO.setClaveUsuario(aux);
						solicitudVO.setUsuario(aux);
					}	
				}
				break;
			case 2: 	
				if(aux == null || aux.length() <= 0)
				{
					al.add("El password es requerido");
					error = true;
				}
				else
				{
					if( aux.length()<0 || aux.length() > 16)
					{
						al.add("La longitud del password no es valida");
						error = true;
					} else	encabezadoVO.setContrasenna(aux);
				}
				break;
			case 3: 	
				if(aux == null || aux.length() <= 0)
				{
					al.add("El folio de la consulta del otorgante es un campo requerido");
					error = true;
				}
				else
				{
					if( aux.length()<0 || aux.length() > 25)
					{
						al.add("La longitud del folio de la consulta del otorgante no es valida");
						error = true;
					}	
					else encabezadoVO.setNumeroReferencia(aux);	
				}
				break;
			case 4: 
				if(aux != null && aux.length() > 0)
				{
					if( aux.length()<0 || aux.length() > 25)
					{
						error = true;
						al.add("La longitud del numero de firma no es valida");
					}
					else encabezadoVO.setNumeroFirma(aux);
				}	
				break;
			case 5: 	
				if(aux == null || aux.length() <= 0)
				{
					al.add("El tipo de producto es un campo requerido");
					error = true;
				}
				else
				{
					// Rejects at 5 or more, so a product type of 1-4 characters is accepted.
					if( aux.length()>= 5)
					{
						al.add("La longitud del tipo de producto no es valida");
						error = true;
					}	
					else encabezadoVO.setTipoProducto(aux);	
				}	
				break;
		case 6: 	
			if(aux == null || aux.length() <= 0)
			{
				al.add("El tipo de cuenta es un campo requerido");
				error = true;			
			}
			else
			{
				if( aux.length()>= 2)
				{
					al.add("La longitud del tipo de cuenta no es valida");
					error = true;
				}
				
				else encabezadoVO.setCveTipoCredito(aux);
			}
			break;
		case 7: 
			if(aux == null || aux.length() <= 0)
			{
				al.add("La clave unidad monetaria es un campo requerido");
				error = true; 			
			}
			else
			{
				if( aux.length() >= 3)
				{
					al.add("La longitud de la clave unidad monetaria no es valida");
					error = true;
				}
				else encabezadoVO.setCveUnidadMonetaria(aux);
			}
			break;

		case 8: 
			if(aux != null && aux.length() > 0)
			{
				if( aux.length() >= 10)
				{
					al.add("La longitud del importe del contrato no es valida");
					error = true;
				}
				else encabezadoVO.setImporteContrato(aux);
			}
			break;	
			
		case 9: 	
			if(aux == null || aux.length() <= 0)
			{
				al.add("El apellido paterno es un campo requerido");
				error = true;	
			}
			else
			{
				if( aux.length()<0 || aux.length() > 30)
				{
					al.add("La longitud del apellido paterno no es valida");
					error = true;
				}
				else solicitudVO.setApellPaterno(aux);
			}	
			break;
		case 10: 	
			if(aux == null || aux.length() <= 0)
			{
				al.add("El apellido materno es un campo requerido");
				error = true;	
			}
			else
			{
				if( aux.length()<0 || aux.length() > 30)
				{
					al.add("La longitud del apellido materno no es valida");
					error = true; 
				}
				else solicitudVO.setApellMaterno(aux);
			}	
			break;
		case 11: 	
			if(aux == null || aux.length() <= 0)
			{
				al.add("El o los nombres es un campo requerido");
				error = true;
			}
			else
			{
				if( aux.length()< 0 || aux.length() > 50)
				{
					al.add("La longitud de los nombres no es valida");
					error = true;
				}
				else solicitudVO.setPrimerNombre(aux);
			}	
			break;
		case 12: 
			if(aux != null)
			{	
				longitud = aux.length(); 
				
			
				// Only a value of exactly 10 characters reaches the date parser. An empty field
				// gets the length message, not a "required" one.
				if (longitud == 10 )
				{
					try
					{
						final Date fecha = Util.dConvierteFecha(aux);
						solicitudVO.setFechaNac(fecha); 
					}
					catch (Exception efn)
					{
						logger.debug("ConvertidorFormatos::desentramaCSV::getFechaNacimiento::efn:: " + efn);
						al.add("Formato de fecha no valido para fecha de nacimiento");
						error = true;			
					}						
				}else
				{
					al.add("La longitud de la fecha no es valida");
					error = true;
				}	
			}
			break;
		case 13: 	
			if(aux != null)
			{	
				longitud = aux.length();
				
				if( longitud< 0 || longitud > 13)
				{
					al.add("La longitud del RFC no es valida");
					error = true;
				}
				else solicitudVO.setRfc(aux);
			}		
			break;
		case 14: 	
			if(aux != null)
			{
				longitud = aux.length(); 
				
				if( longitud < 0 || longitud > 18)
				{
					al.add("La longitud de la CURP no es valida");
					error = true;
				}
				else solicitudVO.setCurp(aux);
			}
			break;
		case 15: 	
			if(aux == null || aux.length() <= 0)
			{
				al.add("La direccion es un campo requerido");
				error = true;
			}
			else
			{		
				if( aux.length() < 0 || aux.length() > 80)
				{
					al.add("La longitud de la direccion no es valida");
					error = true;
				}
				else solicitudVO.setDireccion(aux);
			}
			break;
		case 16: 
			if(aux != null)
			{
				if( aux.length()< 0 || aux.length() > 65)
				{
					al.add("La longitud de la colonia/poblacion no es valida");
					error = true;
				}
				else solicitudVO.setColonia(aux);
			}	
			break;
		case 17: 
			if(aux != null)
			{
				if( aux.length() < 0 || aux.length()  > 65)
				{
					al.add("La longitud de la delegacion/municipio no es valida");
					error = true;
					del = true;
				}
				else
				{
					solicitudVO.setDelegMunic(aux);
					if(aux.length() > 0) del = true;
				}
			}	
			break;
		case 18: 
			if(aux != null)
			{
				if( aux.length() < 0 || aux.length() > 65)
				{
					al.add("La longitud de la ciudad no es valida");
					error = true; 
				}
				else
				{
					solicitudVO.setCiudad(aux);
					if(aux.length() > 0) ciu = true;
				}
			}
			break;
		case 19: 	
			if(aux == null || aux.length() <= 0)
			{
				al.add("El estado es un campo requerido");
				error = true;
			}
			else
			{
				if(aux.length()< 0 || aux.length()  > 4)
				{
					al.add("La longitud del estado no es valida");
					error = true;
				}
				else solicitudVO.setEstado(aux);
			}
			break;
		case 20: 	
			if(aux == null || aux.length() <= 0)
			{
				al.add("El CP es un campo requerido");
				error = true;
			}
			else
			{
				if(aux.length() != 5)
				{
					al.add("La longitud del CP no es valida");
					error = true;
				}
				else solicitudVO.setCodigo(aux);
			}	
			break;		
		case 21: 	
			if(aux != null && aux.length() > 0)
			{
				if( aux.length() >= 11)
				{
					al.add("La longitud del telefono no es valida");
					error = true;
				}
				else solicitudVO.setNumTelefono(aux);
			}	
			break;
		case 22: 	
			if(aux != null && aux.length() > 0)
			{
				if( aux.length() >= 40)
				{
					al.add("La longitud del nombre de la empresa no es valida");
					error = true;
				}
				else solicitudVO.setNombreEmpresa(aux);
			}	
			break;
		case 23: 	
			if(aux != null && aux.length() > 0)
			{
				if( aux.length() >= 80)
				{
					al.add("La longitud de la direccion del empleo no es valida");
					error = true;
				}
				else solicitudVO.setDireccionEmp(aux);
			}	
			break;
		case 24: 	
			if(aux != null && aux.length() > 0)
			{
				if( aux.length() >= 65)
				{
					al.add("La longitud de la colonia o poblacion del empleo no es valida");
					error = true;
				}
				else solicitudVO.setColoniaEmp(aux);
			}	
			break;
		case 25: 	
			if(aux != null && aux.length() > 0)
			{
				if( aux.length() >= 65)
				{
					al.add("La longitud de la delegacion o municipio del empleo no es valida");
					error = true;
				}
				else solicitudVO.setDelegMunicEmp(aux);
			}	
			break;
		case 26: 	
			if(aux != null && aux.length() > 0)
			{
				if( aux.length() >= 65)
				{
					al.add("La longitud de la ciudad no es valida");
					error = true;
				}
				else solicitudVO.setCiudadEmp(aux);
			}	
			break;
		case 27: 	
			if(aux != null && aux.length() > 0)
			{
				if( aux.length() != 5)
				{
					al.add("La longitud del codigo postal del empleo no es valida");
					error = true;
				}
				else solicitudVO.setCodigoEmp(aux);	
			}	
			break;
		case 28: 	
			if(aux != null && aux.length() > 0)
			{				
				if( aux.length() >= 10)
				{
					al.add("La longitud del telefono del empleo no es valida");
					error = true;
				}
				else solicitudVO.setNumTelefonoEmp(aux);
			}	
			break;
		case 29: 	
			if(aux != null && aux.length() > 0)
			{
				if( aux.length() >= 9)
				{
					al.add("La longitud del salario mensual no es valida");
					error = true;
				}
				else solicitudVO.setSalarioMens(aux);
			}	
			break;
		case 30: 	
			if(aux != null && aux.length() > 0)
			{
				if( aux.length() >= 2)
				{
					al.add("La longitud de la frecuencia de pago no es valida");
					error = true;
				}
			}
			break;
		case 31: 	
			if(aux != null && aux.length() > 0)
			{
				
				// A value of 10 or more characters is rejected, so the parser only sees up to 9
				// characters. Any exception it throws here is not caught and leaves the method.
				if( aux.length() >= 10)
				{
					al.add("La longitud del  no es valida");
					error = true;
				}
				else
				{
					final Date fecha = Util.dConvierteFechaddmmyyyy(aux);
					solicitudVO.setFechaContratacion(fecha);
				}	
			}	
			break;
		case 32: 	
			if(aux != null && aux.length() > 0)
			{
				// Here the limit is inclusive: 10 characters are accepted, while most fields
				// reject at their bound.
				if(aux.length() <= 10) solicitudVO.setNumSolicitud(aux);	
				else
				{
					al.add("La longitud del numerod de solicitud no es valida");
					error = true;
				}
			}
			break;
		case 33:
			if(aux != null && aux.length() > 0)
			{
				if( aux.length() < 2)
				{
					// Any single character other than "V" or "F" is stored as "F", e.g. "S"
					// becomes "F". The same value goes to the request and to question 1 in slot 0.
					if( !aux.equals("V") && !aux.equals("F"))aux = "F";
						solicitudVO.setCuentaConTDC(aux);
						preguntasVO[0].setVfPregunta(aux);
					preguntasVO[0].setIdPregunta(1);
					// tdc is raised only for an explicit "V" and is checked after the loop.
					if(aux.equals("V")) tdc = true;
				}
				else
				{
					al.add("La longitud de tiene tarjeta de credito no es valida");
					error = true; 
				}
			}
			break;
		case 34: 	
			if(aux != null && aux.length() > 0)
			{
				if( aux.length() < 5)
				{
					preguntasVO[0].setReferencia(aux);
					solicitudVO.setCuatroDigitos(aux);
					// dig4 is raised for any non-empty value of 1-4 characters, without checking
					// it is numeric.
					dig4 = true;	
				}
				else
				{
					al.add("La longitud de los ultimos 4 digitos no es valida");
					error = true;
				}
			}	
			break;
		case 35: 	
			if(aux != null && aux.length() > 0)
			{
				if( aux.length() < 2)
				{
					// Same V/F normalisation as case 33, stored as question 2 in slot 1.
					if(!aux.equals("V") && !aux.equals("F")) aux = "F";
					solicitudVO.setCreditoHipotecario(aux);
					preguntasVO[1].setVfPregunta(aux);	
					preguntasVO[1].setIdPregunta(2);
				}
				else
				{
					al.add("La longitud de tiene credito hipotecario no es valida");
					error = true;
				}
			}
			break;
		case 36: 	
			if(aux != null && aux.length() > 0)
			{
				if( aux.length() < 2)
				{
					// Same V/F normalisation, stored as question 3 in slot 2.
					if(!aux.equals("V") && !aux.equals("F")) aux = "F";
					solicitudVO.setCreditoAutomotriz(aux);
					preguntasVO[2].setVfPregunta(aux);
					preguntasVO[2].setIdPregunta(3);
				}
				else
				{
					al.add("La longitud de tiene credito hipotecario no es valida");
					error = true;
				}
			}
			break;	
			}
		}
		
		// Cross-field rules run after the loop because they depend on flags set by several
		// different cases.
		if(!del && !ciu)
		{	
			al.add("Si no se proporciona delegacion/municipio la ciudad es requerida"); 
			error = true;
			ciu = true;
		}
		
		if(!ciu && !del)
		{	
			al.add("Si no proporciona ciudad la delegacion/municipio es requerida"); 
			 error = true;
		}
		
		if(tdc && !dig4)
		{
			al.add("Si tiene tarjeta de credito los ultimos 4 digitos son requeridos");
			error = true;
		}
		
		// The objects were modified in place, so this write-back stores the same instances again.
		superArrayVO.setEncabezadoVO(encabezadoVO);
		superArrayVO.setSolicitudVO(solicitudVO, 0);
		superArrayVO.setPreguntasVO(preguntasVO);
		
		// The error XML is built only when at least one message was collected. The VO is returned
		// either way, holding the fields that passed.
		if(error)
		{
			final XStream xStream = new XStream();
			final ErrorXML errorXML = new ErrorXML();
			
			// A header field that failed or was missing was never set. It is emitted as an empty
			// element instead of passing null to StringBuffer.
			if(superArrayVO.getEncabezadoVO().getClaveOtorganteXML() != null)
				errorXML.setClaveOtorgante(new StringBuffer(superArrayVO.getEncabezadoVO().getClaveOtorganteXML()));
			else
				errorXML.setClaveOtorgante(new StringBuffer());
			
			if(superArrayVO.getEncabezadoVO().getNumeroReferencia() != null)
				errorXML.setFolioConsultaOtorgante(new StringBuffer(superArrayVO.getEncabezadoVO().getNumeroReferencia()));
			else
				errorXML.setFolioConsultaOtorgante(new StringBuffer());
			
			if(superArrayVO.getEncabezadoVO().getTipoProducto() != null)
				errorXML.setProductoRequerido(new StringBuffer(superArrayVO.getEncabezadoVO().getTipoProducto()));
			else
				errorXML.setProductoRequerido(new StringBuffer());
			
			final Errores ers = new Errores();
			ers.setDescripcionError(al);
			
			errorXML.setErrores(ers);
			
			// Both classes must be registered so that XStream applies their annotation aliases
			// when serialising.
			xStream.processAnnotations(Errores.class);
			xStream.processAnnotations(ErrorXML.class);
			
			final StringBuffer errXML = new StringBuffer();
			// XStream's toXML writes no declaration, so one is prepended. It only declares
			// ISO-8859-1; no bytes are encoded here.
			errXML.append("<?xml version=\"1.0\" encoding = \"ISO-8859-1\"?>\n")
		 		  .append(xStream.toXML(errorXML));
			
			superArrayVO.setXmlError(errXML);
			// The flag lets callers tell an error result from a parsed request without inspecting
			// xmlError.
			superArrayVO.setErrorXML(true);
		}			
				
		return superArrayVO;
	}
	
	
	/**
	 * Obtiene fecha.
	 *
	 * @param anios the anios
	 * @return the date
	 */
	public Date obtieneFecha(int anios)
	{
		// The date is the current instant moved back anios years, keeping the time of day. For
		// example, anios = 18 gives the same day and time 18 years ago, and a negative value moves
		// forward. Calendar clamps 29 February to 28 February in a non-leap target year.
		Calendar fechaValor = Calendar.getInstance();
		fechaValor.add(Calendar.YEAR, anios * -1);
		
		return fechaValor.getTime();
	}
	
	/**
	 * Close.
	 */
	public void close()
	{
		// Drops the references held by this instance. The static logger is left untouched.
		this.mapper = null;
		this.errorVO = null;
	}
}
